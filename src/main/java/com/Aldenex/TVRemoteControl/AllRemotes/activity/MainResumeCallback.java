/*
 * Refresh listener that reruns MainActivity's onResume, posting it through ResumeRunnable so it
 * runs on the UI thread whichever thread calls onRefresh.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.RefreshListener;

class MainResumeCallback implements RefreshListener {
    final MainActivity activity;

    MainResumeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.runOnUiThread(new ResumeRunnable(this));

    }
}
