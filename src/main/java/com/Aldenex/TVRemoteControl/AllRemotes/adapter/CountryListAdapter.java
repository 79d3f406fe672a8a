/*
 * Country tiles built on TileAdapter: the base class inflates the tile and wires taps, while this
 * class supplies each country's name as the label and passes taps on to the listener.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import android.content.Context;

import com.remote.api.client.model.CountryItem;
import com.remote.api.client.model.CountryList;

/**
 * The country tiles of the country picker; a tap reports the country.
 */
public class CountryListAdapter extends TileAdapter<CountryItem> {
    /**
     * Set only through setOnItemClickListener; a tap before it is set throws NullPointerException.
     */
    CountryClickListener listener;

    public CountryListAdapter(CountryList countries) {
        super(countries.getItems());
    }

    public CountryListAdapter setOnItemClickListener(CountryClickListener listener) {
        this.listener = listener;
        // Returns this, so the adapter can be built and given its listener in one expression.
        return this;
    }

    @Override
    protected String label(Context context, CountryItem country) {
        return country.getName();
    }

    @Override
    protected void onTileClick(CountryItem country) {
        this.listener.onCountryClick(country);
    }
}
