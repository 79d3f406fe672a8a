/*
 * Reacts to the result of the Facebook share dialog. Only a successful share calls App.branch with
 * the facebook channel; cancel and error are ignored.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class FacebookReferralCallback implements FacebookCallback<Sharer.Result> {
    final BranchShareOptionListener shareOption;

    FacebookReferralCallback(BranchShareOptionListener optionListener) {
        shareOption = optionListener;
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        // Skipped when App.branch has not been set.
        if (App.branch != null) {
            App.branch.a("referral", "facebook");
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }
}
