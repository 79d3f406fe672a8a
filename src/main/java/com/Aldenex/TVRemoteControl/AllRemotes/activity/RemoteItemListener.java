/*
 * Reacts to taps on the carousel of saved remotes built by RemoteListSetupTask, in the same way as
 * GridRemoteListener. The placeholder page starts adding a remote through ProductGridActivity,
 * unless a free user has reached the limit; then a snackbar links to the store through
 * StoreClickListener. Other pages open RemoteParserActivity for that remote and the current group.
 * A long press confirms removal through RemoveRemoteClickListener.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.menu.RemoteActionListener;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.Remote;
import com.remote.api.client.model.RemoteData;

class RemoteItemListener implements RemoteActionListener {
    final RemoteListSetupTask task;

    RemoteItemListener(RemoteListSetupTask task) {
        this.task = task;
    }

    @Override
    public void onRemoteClick(Remote remote) {
        if (remote.getName().equals("PlaceholderRemote")) {
            if (!App.adsRemoved && !App.isPremium) {
                // The limit applies only when adsRemoved and isPremium are both false: 5 loaded
                // remotes against a limit of 5 blocks the add.
                if (MainActivity.loadedRemoteCount >= App.freeRemoteLimit ) {
                    Snackbar.make(task.activity.findViewById(R.id.snackbarPosition), R.string.free_limit_reached, Snackbar.LENGTH_LONG).setAction(R.string.store, new StoreClickListener(this)).show();
                    return;
                }
            }

            Intent intent = new Intent(task.activity.getApplicationContext(), ProductGridActivity.class);
            task.activity.startActivityForResult(intent, 8);
        }
        else {
            if (!App.isPremium) {
            }

            Intent newIntent = new Intent(task.activity.getApplicationContext(),
                    RemoteParserActivity.class);
            newIntent.putExtra("remote_name", remote.getName());
            newIntent.putExtra("group_name", RemoteManager.getGroupName());
            // Opened for a result with code 856, the same code the grid variant uses.
            task.activity.startActivityForResult(newIntent, 856);
        }
    }

    @Override
    public void onRemoteLongClick(Remote remote) {
        if (!remote.getName().equals("PlaceholderRemote")) {
            DialogUtils.showConfirm(task.activity,
                    task.activity.getResources().getString(R.string.remove_remote) + "?",
                    new RemoveRemoteClickListener(this, remote), null);
        }
    }

    @Override
    public void onProductSelected(RemoteData remoteData) {
    }
}
