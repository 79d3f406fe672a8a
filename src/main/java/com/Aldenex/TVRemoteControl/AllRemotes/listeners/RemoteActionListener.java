package com.Aldenex.TVRemoteControl.AllRemotes.listeners;

import com.remote.api.client.model.ButtonInfo;

/**
 * Callbacks of views.RemoteView: a pressed button, the pairing requests of the TV and AMP keys,
 * the switches between the main and the paired remotes, and the first-run volume hint.
 */
public interface RemoteActionListener {

    void onButtonPressed(ButtonInfo button);

    void onPairTv();

    void onPairReceiver();

    /** Returns false when there is no first paired remote to show. */
    boolean showPairedRemoteOne(ButtonInfo button);

    /** Returns false when there is no second paired remote to show. */
    boolean showPairedRemoteTwo(ButtonInfo button);

    /** Returns false when the main remote is not loaded. */
    boolean showMainRemote(ButtonInfo button);

    void showVolumeWizard();
}
