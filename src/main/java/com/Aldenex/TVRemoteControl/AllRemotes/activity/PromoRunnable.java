/*
 * Runnable that shows the promo dialog on the main activity, with a BranchShareClickListener that
 * starts Branch link sharing.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;

class PromoRunnable implements Runnable {

    final MainActivity activity;

    PromoRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {

        DialogUtils.showDialog(activity, new BranchShareClickListener(this));
    }
}
