/*
 * Receives the outcome of the timer dialog, either a finished timer or a cancel.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.utils;

import com.remote.api.client.model.TimerInfo;

/**
 * Result of DialogUtils.showTimerDialog.
 */
public interface TimerDialogCallback {
    void onTimerReady(TimerInfo timer);

    void onTimerCancelled();
}
