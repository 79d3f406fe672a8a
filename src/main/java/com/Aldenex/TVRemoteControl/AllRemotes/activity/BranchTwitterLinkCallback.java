/*
 * Builds a tweet composer intent that carries a fixed message and the generated Branch link. It
 * starts the intent for a result with request code 100 from the sharing activity. It then calls
 * App.branch with the twitter channel when App.branch is set.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.util.Log;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.IOException;
import java.net.URL;

class BranchTwitterLinkCallback implements Branch.BranchLinkCreateListener {
    final BranchShareOptionListener shareOption;

    BranchTwitterLinkCallback(BranchShareOptionListener optionListener) {
        shareOption = optionListener;
    }

    @Override
    public void onLinkCreate(String link, BranchError branchError) {
        if (branchError == null) {
            Log.i("MyApp", "got my Branch link to share: " + link);
            URL url;
            try {
                // A link that java.net.URL cannot parse throws MalformedURLException, which is an
                // IOException. It is rethrown unchecked, so the callback stops instead of tweeting
                // without a URL.
                url = new URL(link);
            }
            catch(IOException ioexception) {
                throw new RuntimeException(ioexception);
            }
            Intent intent = (new TweetComposer.Builder(shareOption.activity)).text("I am using All-Remotes to control my TV from my phone! @examplebrand \nGet It Now:\n").url(url).createIntent();
            shareOption.activity.startActivityForResult(intent, 100);
            if (App.branch != null) {
                App.branch.a("referral", "twitter");
            }
        }
    }
}
