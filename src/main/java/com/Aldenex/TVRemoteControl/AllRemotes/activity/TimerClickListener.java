/*
 * Drives the parser activity's record-state flow. In state 2, a click ends recording, sets state 3
 * and shows the stop drawable. In any other state, it opens the timer dialog for the recorded
 * timer, and TimerSetCallback later sets state 1.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.remote.api.client.model.TimerInfo;

/**
 * Listener for the timer button. It stops an active recording, otherwise it opens the timer dialog
 */
class TimerClickListener implements View.OnClickListener {

    final RemoteParserActivity activity;

    TimerClickListener(RemoteParserActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        if(activity.recordState == 2) {
            // Clearing recording makes the next BlinkRunnable tick hide the indicator and stop
            // rescheduling.
            activity.recording = false;
            activity.recordState = 3;
            activity.recordButton.setBackgroundResource(R.drawable.stop);
            activity.remoteView.stopRecording();
        } else {
            final TimerInfo timer = activity.remoteView.getRecordedTimer();
            DialogUtils.showTimerDialog(activity, timer, new TimerSetCallback(this));
            // The record button stays hidden while the timer dialog is open.
            activity.recordButton.setVisibility(View.GONE);
        }
    }

}
