package com.Aldenex.TVRemoteControl.AllRemotes.utils.remote;

import com.remote.api.client.model.Remote;
import com.remote.api.client.model.RemoteData;
import com.remote.api.client.model.RemoteGroup;

/**
 * Remote lookups for the remote screen: a group's remote by name, and pairing a remote.
 */
public class AnalyticsManager {
    /** The group's remote with this name, or null. */
    public static Remote findRemote(RemoteGroup group, String remoteName) {
        for (Remote remote : group.getRemotes()) {
            if (remoteName != null && remoteName.equals(remote.getName())) {
                return remote;
            }
        }
        return null;
    }

    /** The main remote merged with the paired one (see utils.analytics.AnalyticsManager.mergeRemotes). */
    public static RemoteData pairRemote(RemoteData main, RemoteData paired, boolean override) {
        return com.Aldenex.TVRemoteControl.AllRemotes.utils.analytics.AnalyticsManager.mergeRemotes(main, paired, override);
    }
}
