/*
 * Handles a timer broadcast by opening the remote screen for the remote named in the broadcast.
 * The remote name, group name and timer ID extras are copied onto a new intent, and the timer is
 * passed to RemoteManager before the screen is started.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteParserActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

public class TimerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(App.TAG, "Launching Timer: " + intent.getStringExtra("remote_name"));

        Intent remoteIntent = new Intent(context, RemoteParserActivity.class);
        // A receiver has no activity task to join, so NEW_TASK is needed to start an activity from
        // it.
        remoteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        remoteIntent.putExtra("remote_name", intent.getStringExtra("remote_name"));
        remoteIntent.putExtra("group_name", intent.getStringExtra("group_name"));
        remoteIntent.putExtra("timer_id", intent.getStringExtra("timer_id"));
        try {
            // handleTimer runs first; if it throws, startActivity is skipped and the exception is
            // only logged, so the remote screen does not open for that timer.
            RemoteManager.handleTimer(intent.getStringExtra("timer_id"));
            context.startActivity(remoteIntent);
            Log.i(App.TAG, "Started activity");
        } catch (Exception e) {
            Log.e(App.TAG, "Launching Timer Exception!!!");
            e.printStackTrace();
        }
    }
}
