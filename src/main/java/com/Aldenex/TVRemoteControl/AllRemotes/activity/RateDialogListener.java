package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

/**
 * Passed to the rating builder in StartupTask. The int argument is ignored.
 */
class RateDialogListener implements a.a.a.h {
    final StartupTask task;

    RateDialogListener(StartupTask task) {
        this.task = task;
    }

    @Override
    public void a(int i) {
        App app = (App)task.activity.getApplication();
    }
}
