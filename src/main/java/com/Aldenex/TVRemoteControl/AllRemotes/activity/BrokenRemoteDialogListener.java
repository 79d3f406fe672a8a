/*
 * Handles OK on the dialog RemoteLoadTask shows when a remote failed to load. It reports the
 * remote's name as a "Broken Remote" analytics event, deletes the remote from its group and closes
 * the activity.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

class BrokenRemoteDialogListener implements MaterialDialog.SingleButtonCallback {
    final RemoteLoadTask task;

    BrokenRemoteDialogListener(RemoteLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        this.task.activity.analyticsTracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory("Broken Remote").setAction(this.task.activity.remoteName).build());
        // Any failure while deleting is swallowed, so finish() still runs and the user does not
        // stay on a screen that has no remote.
        try {
            RemoteManager.deleteRemote(this.task.activity.remoteName, this.task.activity.groupName);
        } catch (Exception ex) {
        }
        this.task.activity.finish();
    }
}
