package com.Aldenex.TVRemoteControl.AllRemotes.menu;

import com.remote.api.client.model.RemoteData;
import com.remote.api.client.model.RemoteItem;

/**
 * Told when a remote tile of the remote grid has fetched its image: an event (name, value) and the remote.
 */
public interface RemoteDownloadListener {
    void onRemoteDownloaded(RemoteItem event, RemoteData remote);
}
