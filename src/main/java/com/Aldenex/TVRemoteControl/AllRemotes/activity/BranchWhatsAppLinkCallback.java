package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

/**
 * Sends the same message as BranchOtherShareCallback, but only to the WhatsApp package.
 */
class BranchWhatsAppLinkCallback implements Branch.BranchLinkCreateListener {
    final ShareOptionListener2 shareOption;

    BranchWhatsAppLinkCallback(ShareOptionListener2 optionListener) {
        shareOption = optionListener;
    }

    @Override
    public void onLinkCreate(String s, BranchError branchError) {
        if (branchError == null) {
            Log.i("MyApp", (new StringBuilder()).append("got my Branch link to share: ").append(s).toString());
            String msg = (new StringBuilder()).append("I am using All-Remotes to control my TV from my phone! ").append("\n ").append(s).toString();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // With the package pinned, no other app can take the intent if WhatsApp is absent.
            intent.setPackage("com.whatsapp");
            intent.putExtra("android.intent.extra.TEXT", msg);
            // If no activity handles the intent, the exception is swallowed. No referral is
            // recorded, because the branch call comes after startActivity.
            try {
                shareOption.activity.startActivity(intent);
                if (App.branch != null) {
                    App.branch.a("referral", "whatsapp");
                }
            } catch (ActivityNotFoundException exception) {
            }
        }
    }
}
