/*
 * Positive-button handler of the email dialog. It sends the email last stored on the info activity
 * to RemoteApi.checkPromoEmail, with a PromoCodeCallback that applies the server's answer.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class EmailDialogCallback implements MaterialDialog.SingleButtonCallback {

    final EmailDialogListener parent;

    EmailDialogCallback(EmailDialogListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        RemoteApi.checkPromoEmail(parent.activity.email, new PromoCodeCallback(this));
    }
}
