/*
 * Shares the generated Branch link through the system's generic text share. The link is appended
 * on a new line to a fixed message and sent as an ACTION_SEND plain-text intent, so the user picks
 * the receiving app.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.util.Log;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class BranchOtherShareCallback implements Branch.BranchLinkCreateListener {
    final BranchShareOptionListener shareOption;

    BranchOtherShareCallback(BranchShareOptionListener optionListener) {
        shareOption = optionListener;
    }

    @Override
    public void onLinkCreate(String link, BranchError branchError) {
        if (branchError == null) {
            Log.i("MyApp", "got my Branch link to share: " + link);
            String sharingMessage = "I am using All-Remotes to control my TV from my phone! " + "\n " + link;
            android.content.Intent intent = new android.content.Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", sharingMessage);
            intent.setType("text/plain");
            shareOption.activity.startActivity(intent);
            // Runs after the share intent starts, and only when App.branch is set.
            if (App.branch != null) {
                App.branch.a("referral", "other");
            }
        }
    }
}
