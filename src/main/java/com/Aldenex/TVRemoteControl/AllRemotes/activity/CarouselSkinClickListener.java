/*
 * Saves "carousel" as the skin preference and then moves on. When the chooser was opened from the
 * terms screen, it finishes and starts MainActivity. Otherwise it relaunches the app's launch
 * activity so the app comes back up with the new skin stored.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class CarouselSkinClickListener implements View.OnClickListener {
    final Skin_Chooser chooser;

    CarouselSkinClickListener(Skin_Chooser chooser) { this.chooser = chooser; }

    @Override
    public void onClick(View v) {
        chooser.progressBar.setVisibility(View.VISIBLE);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(chooser.getBaseContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("skin", "carousel");
        // commit writes synchronously, so the value is stored before any activity is started
        // below.
        editor.commit();
        if (chooser.fromTerms) {
            Intent mainIntent = new Intent(chooser, MainActivity.class);
            chooser.finish();
            chooser.startActivity(mainIntent);
        }
        else {
            Intent restartIntent = chooser.getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(chooser.getBaseContext().getPackageName());
            // CLEAR_TOP drops activities above an existing instance of the launch activity in the
            // task instead of stacking another copy on top.
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            chooser.startActivity(restartIntent);
        }
    }
}
