package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import com.remote.api.client.model.RemoteGroup;

/**
 * Tap (select) and long press (edit) on a group tile of the group picker.
 */
public interface GroupItemListener {
    void onGroupClick(RemoteGroup group);

    void onGroupEdit(RemoteGroup group);
}
