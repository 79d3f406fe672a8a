/*
 * Dialog button listener for the permission rationale that cancels the pending PermissionRequest.
 * With PermissionRequestCallback, this ends in exitApp if the Terms screen is still alive.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class PermissionDialogCancelListener implements DialogInterface.OnClickListener {
    final Terms terms;
    final PermissionRequest callback;

    PermissionDialogCancelListener(Terms terms, PermissionRequest callback) {
        this.terms = terms;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.cancel();
    }
}
