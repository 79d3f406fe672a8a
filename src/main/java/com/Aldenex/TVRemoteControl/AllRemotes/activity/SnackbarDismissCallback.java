/*
 * Snackbar callback whose dismiss handler only calls the base Snackbar.Callback behaviour; the
 * main activity reference is kept but not used.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.support.design.widget.Snackbar;

class SnackbarDismissCallback extends Snackbar.Callback {

    final MainActivity activity;

    SnackbarDismissCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
    }
}
