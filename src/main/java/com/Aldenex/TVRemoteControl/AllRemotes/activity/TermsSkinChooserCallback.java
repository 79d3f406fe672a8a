/*
 * Ignores the result object and refreshes App state. It then finishes Terms and starts
 * Skin_Chooser with "terms" set to true, without touching any progress bar.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;

class TermsSkinChooserCallback extends AbstractCallback {
    final Terms terms;

    TermsSkinChooserCallback(Terms termsActivity) {
        terms = termsActivity;
    }

    @Override
    public void onResult(Object obj) {
        App.refreshState();
        Intent intent = new Intent(terms, Skin_Chooser.class);
        intent.putExtra("terms", true);
        terms.finish();
        terms.startActivity(intent);
    }
}
