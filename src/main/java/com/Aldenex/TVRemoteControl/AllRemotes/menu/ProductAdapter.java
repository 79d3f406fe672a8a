package com.Aldenex.TVRemoteControl.AllRemotes.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;

/**
 * The product tiles of the product picker; a tap reports the product's key ("tv", "cable", ...).
 */
public class ProductAdapter extends BaseAdapter {
    static final String[] KEYS = {"tv", "cable", "aircon", "receiver", "wifi"};
    static final int[] NAMES = {R.string.television, R.string.cable_receiver, R.string.air_conditioner, R.string.receiver, R.string.lg_wifi_tv};
    ProductClickListener listener;

    public ListAdapter withListener(ProductClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getCount() {
        return KEYS.length;
    }

    @Override
    public Object getItem(int position) {
        return KEYS[position];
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
        ((TextView) view.findViewById(R.id.picker_text)).setText(NAMES[position]);
        view.setOnClickListener(v -> this.listener.onProductSelected(KEYS[position]));
        return view;
    }
}
