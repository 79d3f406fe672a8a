package com.Aldenex.TVRemoteControl.AllRemotes.utils.helpers;

import com.remote.api.client.model.Remote;

import java.util.List;

/**
 * Tells whether a list of saved remotes already holds a remote id.
 */
public class AnalyticsManager {
    public static boolean containsRemote(List<Remote> remotes, String id) {
        for (Remote remote : remotes) {
            if (id != null && id.equals(remote.getId())) {
                return true;
            }
        }
        return false;
    }
}
