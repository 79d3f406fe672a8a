package com.Aldenex.TVRemoteControl.AllRemotes.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.MainActivity;
import com.remote.api.client.model.Remote;

import java.util.List;

/**
 * Remote tiles of the main screen's grid skin (also built for the carousel pages). The
 * "PlaceholderRemote" entry is the add tile. Taps and long presses go to the remote listener.
 */
public class RemoteAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {
    final MainActivity activity;
    final List<Remote> remotes;
    RemoteActionListener listener;

    public RemoteAdapter(MainActivity activity, List<Remote> remotes) {
        this.activity = activity;
        this.remotes = remotes;
    }

    public void setRemoteListener(RemoteActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return remotes.size();
    }

    @Override
    public Object getItem(int position) {
        return remotes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.remote_tile, parent, false);
        }
        Remote remote = remotes.get(position);
        String title = remote.getTitle() != null ? remote.getTitle() : remote.getName();
        ((TextView) view.findViewById(R.id.remote_title)).setText(
                remote.getName().equals("PlaceholderRemote") ? activity.getString(R.string.add_remote) : title);
        view.setTag(remote);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        listener.onRemoteClick((Remote) v.getTag());
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onRemoteLongClick((Remote) v.getTag());
        return true;
    }
}
