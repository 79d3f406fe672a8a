/*
 * Closes the store by finishing its activity when the close view is tapped.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class StoreCloseListener implements View.OnClickListener {
    final StoreActivity activity;

    StoreCloseListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
