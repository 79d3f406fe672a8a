/*
 * Sets the view passed at construction to GONE on every click. The clicked view argument is
 * ignored, and the stored activity is never read.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

/**
 * Listener that hides the given view on click
 */
class HideViewOnClickListener implements View.OnClickListener {

    final RemoteParserActivity activity;
    final View view;

    HideViewOnClickListener(RemoteParserActivity activity, View view) {

        this.activity = activity;
        this.view = view;

    }

    @Override
    public void onClick(View v) {

        view.setVisibility(View.GONE);

    }

}
