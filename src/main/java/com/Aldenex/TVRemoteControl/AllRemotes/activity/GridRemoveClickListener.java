/*
 * Carries out a confirmed removal in grid layout: deletes the remote from storage for the current
 * group, drops it from the activity's list, lowers the loaded count used by the free-limit check,
 * and refreshes the grid in place.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.Remote;

class GridRemoveClickListener implements View.OnClickListener {
    final GridRemoteListener parent;
    final Remote remote;

    GridRemoveClickListener(GridRemoteListener parent, Remote remote) {
        this.parent = parent;
        this.remote = remote;
    }

    @Override
    public void onClick(View view) {
        RemoteManager.deleteRemote(remote.getName(), RemoteManager.getGroupName());
        parent.task.activity.remotes.remove(remote);
        MainActivity.loadedRemoteCount--;
        parent.task.activity.remoteAdapter.notifyDataSetChanged();
        parent.task.activity.progressBar.setVisibility(View.GONE);
    }
}
