/*
 * Drives the blinking recording indicator: while activity.recording is set, each run flips
 * activity.paused and shows or hides greenCircle to match, then schedules activity.recordRunnable
 * again in 400 ms. Once recording is cleared, the next run hides the indicator and stops
 * scheduling.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Handler;
import android.view.View;

/**
 * Runnable that makes the 'recording' icon blink by flipping  its visibility based on the paused boolean
 */

class BlinkRunnable implements Runnable {

    final RemoteParserActivity activity;

    BlinkRunnable(RemoteParserActivity activity) {

        this.activity = activity;

    }



    @Override
    public void run() {

        if(activity.recording) {
            if(!activity.paused) {
                activity.greenCircle.setVisibility(View.VISIBLE);
            } else {
                activity.greenCircle.setVisibility(View.GONE);
            }
            activity.paused = !activity.paused;
            // This posts the activity's recordRunnable, not this instance, so the loop only
            // continues if that field holds a BlinkRunnable.
            new Handler().postDelayed(activity.recordRunnable, 400);
        } else {
            activity.greenCircle.setVisibility(View.GONE);
        }

    }

}
