/*
 * Starts CompanyGridActivity for the tapped country with request code 4. It passes on the product
 * name and request code that the countries screen itself received.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.CountryClickListener;
import com.remote.api.client.model.CountryItem;

class CountrySelectedCallback implements CountryClickListener {
    final CountriesListCallback countriesListCallback;

    CountrySelectedCallback(CountriesListCallback callback) {
        countriesListCallback = callback;
    }

    @Override
    public void onCountryClick(CountryItem country) {
        // The intent is built from the application context but launched through the activity, so
        // the result returns to the countries screen.
        Intent intent = new Intent(App.getAppContext(), CompanyGridActivity.class);
        intent.putExtra("product_name", countriesListCallback.activity.getIntent().getStringExtra("product_name"));
        intent.putExtra("country", country.getName());
        // Defaults to 0 when the countries screen was started without a request_code extra.
        intent.putExtra("request_code", countriesListCallback.activity.getIntent().getIntExtra("request_code", 0));
        countriesListCallback.activity.startActivityForResult(intent, 4);
    }
}
