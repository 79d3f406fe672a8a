/*
 * Starts acceptance of the terms and shows the progress bar. On API levels below Android M it asks
 * AccountsPermissionHelper for the accounts permission. On M and later it sends a rating of 1.0
 * under a random UUID, with SkinChooserOpener receiving the reply.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Build;
import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;

import java.util.UUID;

class TermsAcceptClickListener implements View.OnClickListener {
    final Terms terms;

    TermsAcceptClickListener(Terms terms) { this.terms = terms; }

    @Override
    public void onClick(View v) {
        terms.progressBar.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AccountsPermissionHelper.requestAccountsPermission(terms);
        }
        else {
            try {
                RemoteApi.sendRating(UUID.randomUUID().toString(), 1.0F, new SkinChooserOpener(this));
            } catch (Exception e) {
                // Any exception from sendRating is reported to Crashlytics, and the click ends
                // with the progress bar still showing.
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }
    }
}
