/*
 * On click, builds a Branch universal object with a fixed title and description and passes it to
 * shareBranchLink on the promo runnable's activity, which opens the share options dialog.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import io.branch.indexing.BranchUniversalObject;

class BranchShareClickListener implements View.OnClickListener {

    final PromoRunnable parent;

    BranchShareClickListener(PromoRunnable parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        BranchUniversalObject b = new BranchUniversalObject()
                .setTitle("Acme Home Unified")
                .setContentDescription("Get Control-It and control your home appliances from your phone");
        parent.activity.shareBranchLink(b);
    }
}
