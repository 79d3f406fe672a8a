/*
 * Click listener that closes the coming_soon activity it was built with by calling finish on it.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class ComingSoonBackListener implements View.OnClickListener {
    final coming_soon activity;

    ComingSoonBackListener(coming_soon comingSoonActivity) {
        activity = comingSoonActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
