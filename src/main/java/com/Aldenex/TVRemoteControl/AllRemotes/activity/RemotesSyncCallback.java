/*
 * Callback for the "Remotes" purchase report sent by RemotesPurchaseFinishedListener; it keeps
 * that listener but discards the backend reply.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;

class RemotesSyncCallback extends AbstractCallback {
    final RemotesPurchaseFinishedListener parent;

    RemotesSyncCallback(RemotesPurchaseFinishedListener purchaseFinishedListener) { parent = purchaseFinishedListener; }

    @Override
    public void onResult(Object object) {
        // response is ignored
    }
}
