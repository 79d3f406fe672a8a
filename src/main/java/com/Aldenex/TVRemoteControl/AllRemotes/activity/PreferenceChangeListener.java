/*
 * Keeps a settings entry's summary in step with its new value and reacts to language changes. For
 * a ListPreference the summary becomes the label of the chosen value. If that value differs from
 * the stored "language_list" setting, the language is applied, the settings screen is restarted
 * and remotes are reloaded. Other preferences just show the raw value. Returning true lets the new
 * value be saved.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingsActivity activity;

    PreferenceChangeListener(SettingsActivity activity) { this.activity = activity; }

    @Override
    public boolean onPreferenceChange(Preference preference,
                                      Object newValue) {
        String stringValue = newValue.toString();

        DebugLog.log("string value", preference.getKey() + " " + stringValue);
        // For list preferences, look up the correct display value in
        // the preference's 'entries' list (since they have separate labels/values).
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // findIndexOfValue returns -1 for a value that is not among the entry values, which
            // leaves the summary null instead of indexing out of range.
            int prefIndex = listPreference.findIndexOfValue(stringValue);
            preference.setSummary(prefIndex >= 0 ? listPreference.getEntries()[prefIndex] : null);

            // The stored value still holds the old choice here, because this listener runs before
            // the change is saved; "0" is used when nothing is stored yet.
            String storedLanguage = PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                    .getString("language_list", "0");
            if (!storedLanguage.equals(stringValue)) {
                App.applyLanguage(stringValue);
                // Starting a fresh SettingsActivity and finishing this one redraws the screen with
                // the applied language.
                activity.startActivity(new Intent(activity.getApplicationContext(), SettingsActivity.class));
                activity.finish();
                RemoteManager.reload();
            }
        } else {
            // For other preferences, set the summary to the value's simple string representation.
            preference.setSummary(stringValue);
        }
        return true;
    }
}
