/*
 * Persists activity.remote through RemoteManager.saveRemote when run. The field is read at run
 * time, so whatever remote the activity holds then is the one saved.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

/**
 * Simple runnable that saves the current remote
 */
class LoadRemoteRunnable implements Runnable {

    final RemoteParserActivity activity;

    LoadRemoteRunnable(RemoteParserActivity activity) {

        this.activity = activity;

    }

    @Override
    public void run() {

        RemoteManager.saveRemote(activity.remote);

    }

}
