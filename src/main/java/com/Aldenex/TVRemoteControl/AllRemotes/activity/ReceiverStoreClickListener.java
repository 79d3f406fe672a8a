/*
 * Click listener that opens the store screen using the activity held by the given
 * RemoteControlCallbacks.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens StoreActivity on click, exactly like StoreButtonListener.
 */
class ReceiverStoreClickListener implements View.OnClickListener {
    final RemoteControlCallbacks parent;

    ReceiverStoreClickListener(RemoteControlCallbacks parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // parent.activity serves as both the launch context and the intent's source, so it must be
        // set before any click.
        this.parent.activity.startActivity(new Intent(this.parent.activity, StoreActivity.class));
    }
}
