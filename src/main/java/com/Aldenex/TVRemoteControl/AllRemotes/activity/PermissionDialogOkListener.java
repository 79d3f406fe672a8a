/*
 * Dialog button listener that lets the pending PermissionRequest proceed. For
 * PermissionRequestCallback, that asks the system for the accounts permission with request code 3.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class PermissionDialogOkListener implements DialogInterface.OnClickListener {
    final Terms terms;
    final PermissionRequest callback;

    PermissionDialogOkListener(Terms terms, PermissionRequest callback) {
        this.terms = terms;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.proceed();
    }
}
