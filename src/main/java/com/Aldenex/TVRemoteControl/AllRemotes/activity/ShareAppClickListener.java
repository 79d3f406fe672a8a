/*
 * Builds a Branch content object with a fixed title and description when the share button is
 * tapped, and passes it to the store's shareBranchLink. Each tap creates a new object.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import io.branch.indexing.BranchUniversalObject;

class ShareAppClickListener implements View.OnClickListener {
    final StoreActivity activity;

    ShareAppClickListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {

        BranchUniversalObject buo = new BranchUniversalObject()
                .setTitle("All-Remotes Remotes Unified")
                .setContentDescription("Get Control-It and control your home appliances from your phone");
        activity.shareBranchLink(buo);
    }
}
