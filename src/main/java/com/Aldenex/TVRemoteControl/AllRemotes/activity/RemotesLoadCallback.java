/*
 * Fills RemoteGridActivity's list with the remotes a lookup returned, and wires up the download
 * listener and the item tap handler; an empty reply shows a message instead.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.menu.RemoteGridAdapter;
import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;
import com.remote.api.client.model.RemoteParser;

class RemotesLoadCallback extends AbstractCallback {
    final RemoteGridActivity activity;
    final ProgressBar progressBar;

    RemotesLoadCallback(RemoteGridActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onResult(Object result) {
        // A null reply and a parser without a remote list are handled the same way: a toast, the
        // spinner hidden, and back allowed again.
        if (result == null || ((RemoteParser)result).getRemotes() == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_remotes), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            activity.backDisabled = false;
        }
        else {

            RemoteParser parser = (RemoteParser) result;
            // With exactly one remote the grid is set to one column; any other count keeps the
            // layout's column setting.
            if (parser.getRemotes().size() == 1) {
                activity.remoteGrid.setNumColumns(1);
            }
            RemoteGridAdapter adapter = new RemoteGridAdapter(activity, parser);
            activity.remoteGrid.setAdapter(adapter);
            adapter.setDownloadListener(new RemoteSelectListener(this));
            // The tap handler keeps the raw reply and reads the tapped remote from it by position.
            activity.remoteGrid.setOnItemClickListener(new RemoteItemClickListener(this, result));
            progressBar.setVisibility(View.GONE);
        }
    }
}
