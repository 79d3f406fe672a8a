/*
 * Opens the info screen in its "About" mode when the settings entry wired to this listener is
 * clicked.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.preference.Preference;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

class AboutPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;

    AboutPreferenceClickListener(SettingsActivity activity) { this.activity = activity; }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The intent is built on the application context but started from the settings activity,
        // and the "type" extra carries "About" to InfoActivity; returning true marks the click as
        // handled.
        Intent info = new Intent(App.getAppContext(), InfoActivity.class);
        info.putExtra("type", "About");
        activity.startActivity(info);
        return true;
    }
}
