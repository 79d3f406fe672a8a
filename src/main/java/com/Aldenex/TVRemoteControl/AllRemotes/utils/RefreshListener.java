package com.Aldenex.TVRemoteControl.AllRemotes.utils;

/**
 * Told by RemoteManager when the shown remotes must be reloaded (another group was selected).
 */
public interface RefreshListener {
    void onRefresh();
}
