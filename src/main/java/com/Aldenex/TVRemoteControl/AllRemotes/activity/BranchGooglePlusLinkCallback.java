/*
 * Turns the generated Branch link into a Google+ share intent whose install call-to-action points
 * at that link. It starts that intent from the sharing activity for a result.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.net.Uri;
import android.util.Log;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class BranchGooglePlusLinkCallback implements Branch.BranchLinkCreateListener {
    final BranchShareOptionListener shareOption;

    BranchGooglePlusLinkCallback(BranchShareOptionListener optionListener) {
        shareOption = optionListener;
    }

    @Override
    public void onLinkCreate(String link, BranchError branchError) {
        // A failed link creation leaves the user with no share screen and no error shown.
        if (branchError == null) {
            Log.i("MyApp", "got my Branch link to share: " + link);
            com.google.android.gms.plus.PlusShare.Builder builder = new com.google.android.gms.plus.PlusShare.Builder(shareOption.activity);
            builder.addCallToAction("INSTALL_APP", Uri.parse(link), null);
            builder.setContentUrl(Uri.parse("https://plus.google.com/+ExampleBrand"));
            builder.setContentDeepLinkId("/pages/", null, null, null);
            builder.setText("I am using All-Remotes to control my TV from my phone!");
            // If App.branch is null, this call is skipped but the share still starts.
            if (App.branch != null) {
                App.branch.a("referral", "googleplus");
            }
            shareOption.activity.startActivityForResult(builder.getIntent(), 111);
        }
    }
}
