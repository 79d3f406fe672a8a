/*
 * Snackbar action for the carousel's free-limit notice; it opens StoreActivity from the main
 * screen.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.view.View;

class StoreClickListener implements View.OnClickListener {
    final RemoteItemListener parent;

    StoreClickListener(RemoteItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.task.activity.startActivity(new Intent(parent.task.activity, StoreActivity.class));
    }
}
