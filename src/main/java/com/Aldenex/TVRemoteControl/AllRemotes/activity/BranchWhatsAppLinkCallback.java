/*
 * Sends the generated Branch link with a fixed message as a plain-text ACTION_SEND intent limited
 * to the WhatsApp package.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class BranchWhatsAppLinkCallback implements Branch.BranchLinkCreateListener {
    final BranchShareOptionListener shareOption;

    BranchWhatsAppLinkCallback(BranchShareOptionListener optionListener) {
        shareOption = optionListener;
    }

    @Override
    public void onLinkCreate(String link, BranchError branchError) {
        if (branchError == null) {
            Log.i("MyApp", "got my Branch link to share: " + link);
            String msg = "I am using All-Remotes to control my TV from my phone! " + "\n " + link;
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // Because the intent is limited to one package, no chooser appears; if that app is
            // missing, startActivity throws.
            intent.setPackage("com.whatsapp");
            intent.putExtra("android.intent.extra.TEXT", msg);
            try {
                // The App.branch call sits inside the try after startActivity, so it runs only
                // when the share actually launched. A missing app is silently ignored.
                shareOption.activity.startActivity(intent);
                if (App.branch != null) {
                    App.branch.a("referral", "whatsapp");
                }
            } catch (ActivityNotFoundException exception) {
            }
        }
    }
}
