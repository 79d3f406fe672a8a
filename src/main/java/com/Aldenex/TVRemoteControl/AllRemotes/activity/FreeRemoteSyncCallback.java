/*
 * Callback for the "Free Remote" purchase report made by BalanceRewardRunnable; it keeps a
 * reference to that runnable but does nothing with the backend reply.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;

class FreeRemoteSyncCallback extends AbstractCallback {
    final BalanceRewardRunnable parent;

    FreeRemoteSyncCallback(BalanceRewardRunnable parent) { this.parent = parent; }

    @Override
    public void onResult(Object object) {
        // response is ignored
    }
}
