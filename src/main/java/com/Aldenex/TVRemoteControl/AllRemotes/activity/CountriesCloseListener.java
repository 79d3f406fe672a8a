/*
 * Click listener that finishes the CountriesActivity it was given, closing the country list.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class CountriesCloseListener implements View.OnClickListener {
    final CountriesActivity activity;

    CountriesCloseListener(CountriesActivity countriesActivity) {
        activity = countriesActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
