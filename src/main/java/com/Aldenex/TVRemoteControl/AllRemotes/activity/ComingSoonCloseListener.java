/*
 * Finishes the given coming_soon activity on click, which is the same action
 * ComingSoonBackListener performs.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class ComingSoonCloseListener implements View.OnClickListener {
    final coming_soon activity;

    ComingSoonCloseListener(coming_soon comingSoonActivity) {
        activity = comingSoonActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
