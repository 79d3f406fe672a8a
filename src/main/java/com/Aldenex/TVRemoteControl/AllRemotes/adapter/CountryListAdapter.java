package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.remote.api.client.model.CountryItem;
import com.remote.api.client.model.CountryList;

/**
 * The country tiles of the country picker; a tap reports the country.
 */
public class CountryListAdapter extends BaseAdapter {
    final CountryList countries;
    CountryClickListener listener;

    public CountryListAdapter(CountryList countries) {
        this.countries = countries;
    }

    public CountryListAdapter setOnItemClickListener(CountryClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getCount() {
        return this.countries.getItems().size();
    }

    @Override
    public CountryItem getItem(int position) {
        return this.countries.getItems().get(position);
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
        view.setOnClickListener(v -> this.listener.onCountryClick(getItem(position)));
        return view;
    }
}
