/*
 * Input callback that copies the dialog's current text into the info activity's email field, where
 * EmailDialogCallback reads it on confirm.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.afollestad.materialdialogs.MaterialDialog;

class EmailInputCallback implements MaterialDialog.InputCallback {

    final EmailDialogListener parent;

    EmailInputCallback(EmailDialogListener parent){
        this.parent = parent;
    }

    @Override
    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
        parent.activity.email = charSequence.toString();
    }
}
