/*
 * Opens the skin chooser from the settings screen when its preference is clicked. The intent uses
 * the application context but is started from the settings activity, and returning true marks the
 * click as handled.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.preference.Preference;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

class SkinChooserPreferenceListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;

    SkinChooserPreferenceListener(SettingsActivity activity) { this.activity = activity; }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent changeSkinIntent = new Intent(App.getAppContext(), Skin_Chooser.class);
        activity.startActivity(changeSkinIntent);
        return true;
    }
}
