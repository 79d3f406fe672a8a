/*
 * Click listener that finishes the group editing activity; the caller gets the default cancelled
 * result unless one was set earlier.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class CloseEditGroupListener implements View.OnClickListener {

    final EditGroupActivity activity;

    CloseEditGroupListener(EditGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
