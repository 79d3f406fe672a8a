/*
 * Handles the outcome of a Facebook share started from ShareOptionListener's activity. Only
 * success does anything: it records a "share"/"facebook" analytics event. Cancel and error are
 * ignored.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

class FacebookShareCallback implements FacebookCallback<com.facebook.share.Sharer.Result> {
    final ShareOptionListener shareOption;

    FacebookShareCallback(ShareOptionListener shareOption) { this.shareOption = shareOption; }

    @Override
    public void onSuccess(com.facebook.share.Sharer.Result result) {
        // The null check skips the event when the App instance has no analytics object.
        App application = (App) shareOption.activity.getApplication();
        if (application.analytics != null) application.analytics.a("share", "facebook");
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {

    }
}
