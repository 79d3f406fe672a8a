/*
 * Runnable that treats the app as closed when the last pause is later than the last resume,
 * clearing the resumed flag and broadcasting an app_closed intent.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;

class AppClosedNotifier implements Runnable  {
    final CameraEmailBaseActivity activity;

    AppClosedNotifier(CameraEmailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // For example, resumedAt 1000 and pausedAt 1500 give -500, so a pause with no later resume
        // triggers it.
        if (CameraEmailBaseActivity.resumedAt - CameraEmailBaseActivity.pausedAt < 0) {
            CameraEmailBaseActivity.isResumed = false;

            final Intent intent = new Intent();
            intent.setAction("app_closed");
            activity.sendBroadcast(intent);
        }
    }
}
