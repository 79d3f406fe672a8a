/*
 * Binds the country grid and back button, then loads the countries through RemoteApi into a
 * callback that holds this activity and the progress bar.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.CountryListAdapter;
import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;

/**
 * Country picker, shown before the brand picker for cable boxes. A remote chosen further on (request 4) is passed
 * back to the caller.
 */
public class CountriesActivity extends CameraEmailBaseActivity {

    GridView countryGrid;
    CountryListAdapter countryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.countries_layout);
        this.countryGrid = (GridView) findViewById(R.id.country_grid);
        findViewById(R.id.country_back_button).setOnClickListener(new CountriesCloseListener(this));
        RemoteApi.loadCountries(new CountriesListCallback(this, (ProgressBar) findViewById(R.id.country_progress)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancel, keeps the country list open.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            // The result data is passed on as it is, so the chosen remote reaches whoever opened
            // this picker.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
