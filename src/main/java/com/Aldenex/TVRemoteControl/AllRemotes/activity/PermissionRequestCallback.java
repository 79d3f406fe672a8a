/*
 * Carries the user's answer to the accounts-permission rationale back to Terms. proceed asks the
 * system for the permission, and cancel exits the app.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

final class PermissionRequestCallback implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale dialog does not keep a destroyed Terms alive. Both
     * methods do nothing once Terms has been collected.
     */
    private final WeakReference<Terms> activityRef;

    PermissionRequestCallback(Terms terms) {
        activityRef = new WeakReference(terms);
    }

    @Override
    public void proceed() {
        Terms terms = activityRef.get();
        if (terms != null) {
            ActivityCompat.requestPermissions(terms, AccountsPermissionHelper.GET_ACCOUNTS_PERMISSIONS, 3);
        }
    }

    @Override
    public void cancel() {
        Terms terms = activityRef.get();
        if (terms != null) {
            terms.exitApp();
        }
    }
}
