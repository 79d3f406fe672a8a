/*
 * Leaves the Terms screen for Skin_Chooser once its request answers. Before that, it refreshes App
 * state and hides both the activity's progress bar and the bar passed in.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;
import com.crashlytics.android.Crashlytics;

class TermsProgressCallback extends AbstractCallback {
    final ProgressBar bar;
    final Terms terms;

    TermsProgressCallback(Terms termsActivity, ProgressBar progressBar) {
        terms = termsActivity;
        bar = progressBar;
    }

    @Override
    public void onResult(Object obj) {
        App.refreshState();
        // A failure while hiding the activity's bar is reported to Crashlytics and does not stop
        // the move to Skin_Chooser.
        try {
            terms.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        bar.setVisibility(View.GONE);
        Intent intent = new Intent(terms, Skin_Chooser.class);
        intent.putExtra("terms", true);
        terms.finish();
        terms.startActivity(intent);
    }
}
