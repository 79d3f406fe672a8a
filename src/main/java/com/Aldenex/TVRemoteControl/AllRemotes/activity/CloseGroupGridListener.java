/*
 * Click listener that finishes the group grid activity, returning to the screen that started it.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class CloseGroupGridListener implements View.OnClickListener {

    final GroupGridActivity activity;

    CloseGroupGridListener(GroupGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
