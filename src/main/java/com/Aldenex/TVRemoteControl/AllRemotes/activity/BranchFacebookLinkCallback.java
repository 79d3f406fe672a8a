/*
 * Receives the short link Branch generates for the Facebook option and shows it in the ShareDialog
 * that BranchShareOptionListener prepared. That listener has already registered the referral
 * callback on this dialog.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.net.Uri;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class BranchFacebookLinkCallback implements Branch.BranchLinkCreateListener {
    final ShareDialog dialog;
    final BranchShareOptionListener shareOption;

    BranchFacebookLinkCallback(BranchShareOptionListener optionListener, ShareDialog shareDialog) {
        shareOption = optionListener;
        dialog = shareDialog;
    }

    @Override
    public void onLinkCreate(String link, BranchError branchError) {
        // If link creation fails, nothing is shown and no share happens.
        if (branchError == null) {
            Log.i("MyApp", "got my Branch link to share: " + link);
            ShareLinkContent sharelinkcontent = (new ShareLinkContent.Builder()).setContentTitle("").setContentDescription("@examplebrand").setContentUrl(Uri.parse(link)).build();
            dialog.show(sharelinkcontent);
        }
    }
}
