package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.remote.api.client.model.Company;
import com.remote.api.client.model.CompanyList;

/**
 * The brand tiles of the brand picker; a tap reports the brand.
 */
public class CompanyListAdapter extends BaseAdapter {
    final CompanyList companies;
    CompanyClickListener listener;

    public CompanyListAdapter(CompanyList companies) {
        this.companies = companies;
    }

    public CompanyListAdapter setOnItemClickListener(CompanyClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getCount() {
        return this.companies.getItems().size();
    }

    @Override
    public Company getItem(int position) {
        return this.companies.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_tile, parent, false);
        }
        ((TextView) view.findViewById(R.id.picker_text)).setText(getItem(position).getName());
        view.setOnClickListener(v -> this.listener.onCompanyClick(getItem(position)));
        return view;
    }
}
