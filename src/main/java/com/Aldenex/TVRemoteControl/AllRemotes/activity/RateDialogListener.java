/*
 * Button listener handed to the rating dialog in StartupTask; it takes no action on any button.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

class RateDialogListener implements hotchemi.android.rate.OnClickButtonListener {
    final StartupTask task;

    RateDialogListener(StartupTask task) {
        this.task = task;
    }

    @Override
    public void onClickButton(int which) {
    }
}
