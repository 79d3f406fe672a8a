/*
 * Fills the country grid once the country list arrives. A usable list gets a CountryListAdapter
 * whose taps go to CountrySelectedCallback, and that adapter is kept on the activity as
 * countryAdapter. A missing list is only logged.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.Aldenex.TVRemoteControl.AllRemotes.adapter.CountryListAdapter;
import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.remote.api.client.model.CountryList;

class CountriesListCallback extends AbstractCallback {
    final CountriesActivity activity;
    final ProgressBar bar;

    CountriesListCallback(CountriesActivity countriesActivity, ProgressBar progressBar) {
        activity = countriesActivity;
        bar = progressBar;
    }

    @Override
    public void onResult(Object result) {
        // A null result and a list with null items are treated alike, and the grid keeps whatever
        // adapter it had.
        if (result == null || ((CountryList) result).getItems() == null) {
            DebugLog.log("list:", "null");
        } else {
            CountryListAdapter adapter = new CountryListAdapter((CountryList) result);
            activity.countryGrid.setAdapter(activity.countryAdapter = adapter.setOnItemClickListener(new CountrySelectedCallback(this)));
            DebugLog.log("list:", "not null");
        }
        // The bar hides whether or not data arrived.
        bar.setVisibility(View.GONE);
    }
}
