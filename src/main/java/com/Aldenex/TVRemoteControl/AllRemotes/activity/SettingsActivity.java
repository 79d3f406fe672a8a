package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.Aldenex.TVRemoteControl.AllRemotes.R;

/**
 * Settings: the app language, the skin, the external IR blaster and the About screen.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        Preference language = findPreference("language_list");
        PreferenceChangeListener changeListener = new PreferenceChangeListener(this);
        language.setOnPreferenceChangeListener(changeListener);
        // Shows the stored language as the summary; an unchanged value restarts nothing.
        changeListener.onPreferenceChange(language, PreferenceManager.getDefaultSharedPreferences(this).getString("language_list", "0"));
        findPreference("skin_chooser").setOnPreferenceClickListener(new SkinChooserPreferenceListener(this));
        findPreference("about").setOnPreferenceClickListener(new AboutPreferenceClickListener(this));
    }
}
