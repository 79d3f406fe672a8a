/*
 * Click listener that finishes the Terms activity it was built with.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class TermsCloseListener implements View.OnClickListener {
    final Terms terms;

    TermsCloseListener(Terms termsActivity) {
        terms = termsActivity;
    }

    @Override
    public void onClick(View view) {
        terms.finish();
    }
}
