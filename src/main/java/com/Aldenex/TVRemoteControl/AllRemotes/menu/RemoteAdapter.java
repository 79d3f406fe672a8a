package com.Aldenex.TVRemoteControl.AllRemotes.menu;

import android.content.Context;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.MainActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.TileAdapter;
import com.remote.api.client.model.Remote;

import java.util.List;

/**
 * Remote tiles of the main screen's grid skin (also built for the carousel pages). The
 * "PlaceholderRemote" entry is the add tile. Taps and long presses go to the remote listener.
 */
public class RemoteAdapter extends TileAdapter<Remote> {
    RemoteActionListener listener;

    public RemoteAdapter(MainActivity activity, List<Remote> remotes) {
        super(remotes, R.layout.remote_tile, R.id.remote_title);
    }

    public void setRemoteListener(RemoteActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected String label(Context context, Remote remote) {
        if (remote.getName().equals("PlaceholderRemote")) {
            return context.getString(R.string.add_remote);
        }
        return remote.getTitle() != null ? remote.getTitle() : remote.getName();
    }

    @Override
    protected void onTileClick(Remote remote) {
        this.listener.onRemoteClick(remote);
    }

    @Override
    protected boolean onTileLongClick(Remote remote) {
        this.listener.onRemoteLongClick(remote);
        return true;
    }
}
