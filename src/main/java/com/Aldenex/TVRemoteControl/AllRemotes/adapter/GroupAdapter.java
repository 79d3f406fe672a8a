package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import android.content.Context;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.remote.api.client.model.RemoteGroup;

import java.util.List;

/**
 * Group tiles of the group picker, each showing its group's label; a tap selects the group, a long press edits it.
 */
public class GroupAdapter extends TileAdapter<RemoteGroup> {
    final GroupItemListener listener;

    public GroupAdapter(List<RemoteGroup> groups, GroupItemListener listener) {
        super(groups, R.layout.remote_tile, R.id.remote_title);
        this.listener = listener;
    }

    @Override
    protected String label(Context context, RemoteGroup group) {
        return group.getLabel();
    }

    @Override
    protected void onTileClick(RemoteGroup group) {
        this.listener.onGroupClick(group);
    }

    @Override
    protected boolean onTileLongClick(RemoteGroup group) {
        this.listener.onGroupEdit(group);
        return true;
    }
}
