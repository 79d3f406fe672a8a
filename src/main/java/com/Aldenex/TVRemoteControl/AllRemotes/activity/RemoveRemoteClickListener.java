/*
 * Carries out a confirmed removal in carousel layout: deletes the remote from storage for the
 * current group, drops it from the activity's list, then calls the activity's onResume directly.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.Remote;

class RemoveRemoteClickListener implements View.OnClickListener {
    final RemoteItemListener parent;
    final Remote remote;

    RemoveRemoteClickListener(RemoteItemListener parent, Remote remote) {
        this.parent = parent;
        this.remote = remote;
    }

    @Override
    public void onClick(View view) {
        RemoteManager.deleteRemote(remote.getName(), RemoteManager.getGroupName());
        parent.task.activity.remotes.remove(remote);

        parent.task.activity.onResume();
    }
}
