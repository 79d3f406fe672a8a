package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import com.remote.api.client.model.CountryItem;

/**
 * Called with the country tapped in the country grid.
 */
public interface CountryClickListener {
    void onCountryClick(CountryItem country);
}
