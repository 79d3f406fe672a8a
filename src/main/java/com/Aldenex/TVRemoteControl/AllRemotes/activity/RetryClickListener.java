/*
 * Toggles the activity's sliding menu on click. It does so only while a remote view exists and is
 * not being edited, so the menu stays put during editing.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final RemoteParserActivity activity;

    RetryClickListener(RemoteParserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.remoteView != null && !this.activity.remoteView.isEditing()) {
            this.activity.slidingMenu.toggle();
        }
    }
}
