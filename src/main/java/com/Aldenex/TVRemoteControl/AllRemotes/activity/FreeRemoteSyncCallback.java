package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;

class FreeRemoteSyncCallback extends AbstractCallback {
    final BalanceRewardRunnable parent;

    FreeRemoteSyncCallback(BalanceRewardRunnable backgroundThread) { parent = backgroundThread; }

    @Override
    public void onResult(Object object) {
        // response is ignored
    }
}
