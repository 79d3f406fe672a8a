/*
 * When the result arrives, refreshes App state and hides the Terms progress bar. It then finishes
 * Terms and starts Skin_Chooser with the "terms" extra set to true. The result object itself is
 * ignored.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;

class SkinChooserOpener extends AbstractCallback {
    final TermsAcceptClickListener listener;

    SkinChooserOpener(TermsAcceptClickListener acceptListener) {
        listener = acceptListener;
    }

    @Override
    public void onResult(Object obj) {
        App.refreshState();
        listener.terms.progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(listener.terms, Skin_Chooser.class);
        intent.putExtra("terms", true);
        listener.terms.finish();
        listener.terms.startActivity(intent);
    }
}
