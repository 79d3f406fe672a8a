/*
 * Click listener that finishes the TimerListActivity it holds when the view is tapped.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class TimerListCloseListener implements View.OnClickListener {
    final TimerListActivity activity;

    TimerListCloseListener(TimerListActivity timerListActivity) {
        activity = timerListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
