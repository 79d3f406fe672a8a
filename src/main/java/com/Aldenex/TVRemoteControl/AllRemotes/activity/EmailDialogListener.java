package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class EmailDialogListener implements View.OnClickListener{

    final InfoActivity activity;

    EmailDialogListener(InfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // EmailInputCallback stores the text as it is typed (the dialog calls the positive button
        // first), and EmailDialogCallback reads it on the positive button. The field starts empty.
        new MaterialDialog.Builder(activity)
                .title("Email Address")
                .input("Email", "", new EmailInputCallback(this))
                .alwaysCallInputCallback()
                .onPositive(new EmailDialogCallback(this))
                .show();
    }
}
