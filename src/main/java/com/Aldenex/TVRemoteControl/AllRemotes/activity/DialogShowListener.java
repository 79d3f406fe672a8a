package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.DialogInterface;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.remote.api.client.model.RemoteData;

/**
 * Starts the save task and both button-image tasks for the same remote once the dialog is on
 * screen.
 */
class DialogShowListener implements DialogInterface.OnShowListener {
    final DownloadCallback parent;
    final RemoteData remote;

    DialogShowListener(DownloadCallback parent, RemoteData remote) {
        this.parent = parent;
        this.remote = remote;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DebugLog.log("open", "dialog1");
        // The activity is reached through the callback, confirm listener, item listener and load
        // callback. All three tasks share it and its progressCount counter.
        parent.parent.item.task.activity.executeSaveTask(new RemoteSaveTask(parent.parent.item.task.activity), remote);
        parent.parent.item.task.activity.executeFirstHalfTask(new FirstHalfImageTask(parent.parent.item.task.activity), remote);
        parent.parent.item.task.activity.executeSecondHalfTask(new SecondHalfImageTask(parent.parent.item.task.activity), remote);
    }
}
