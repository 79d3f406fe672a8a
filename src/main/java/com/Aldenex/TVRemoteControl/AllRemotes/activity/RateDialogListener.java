package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

/**
 * Passed to the rating builder in StartupTask. The int argument is ignored.
 */
class RateDialogListener implements hotchemi.android.rate.OnClickButtonListener {
    final StartupTask task;

    RateDialogListener(StartupTask task) {
        this.task = task;
    }

    @Override
    public void onClickButton(int i) {
        App app = (App)task.activity.getApplication();
    }
}
