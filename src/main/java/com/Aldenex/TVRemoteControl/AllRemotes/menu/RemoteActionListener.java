package com.Aldenex.TVRemoteControl.AllRemotes.menu;

import com.remote.api.client.model.Remote;
import com.remote.api.client.model.RemoteData;

/**
 * Taps and long presses on the main screen's remote tiles (grid and carousel).
 */
public interface RemoteActionListener {
    void onRemoteClick(Remote remote);

    void onRemoteLongClick(Remote remote);

    void onProductSelected(RemoteData remoteData);
}
