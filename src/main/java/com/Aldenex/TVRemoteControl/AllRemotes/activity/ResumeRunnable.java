/*
 * Runnable posted by MainResumeCallback that calls MainActivity's onResume when run on the UI
 * thread.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

class ResumeRunnable implements Runnable {
    final MainResumeCallback callback;

    ResumeRunnable(MainResumeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.onResume();
    }
}
