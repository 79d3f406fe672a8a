/*
 * Decides which single intro to show when a remote opens in RemoteParserActivity, and posts it
 * with a one-second delay. The TV pairing hint comes first when the remote is in the TV pairing
 * list and has a TV button. Otherwise the AMP hint is shown when the remote is in the amp list and
 * has an AMP button. Failing both, the zoom intro runs on first use; if it is not first use,
 * loading is simply turned off.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Handler;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.RemoteData;

class FirstTimeWizardRunnable implements Runnable {
    final RemoteParserActivity activity;
    final RemoteData remote;

    FirstTimeWizardRunnable(RemoteParserActivity activity, RemoteData remote) {
        this.activity = activity;
        this.remote = remote;
    }

    @Override
    public void run() {
        if (this.activity.remoteView != null) {
            boolean firstTimeTvPairing;
            // firstTimeTvPairing only feeds the log line below; the branches do not read it.
            if (!RemoteManager.isFirstTime() || !RemoteManager.getTvPairingRemotes().contains(this.activity.remoteName)) {
                firstTimeTvPairing = false;
            } else {
                firstTimeTvPairing = true;
            }
            DebugLog.log("first time", String.valueOf(firstTimeTvPairing));
            // Example: a remote in both pairing lists that has both buttons gets only the TV hint
            // in this run.
            if (RemoteManager.getTvPairingRemotes().contains(this.activity.remoteName) && this.activity.remoteView.getRemoteData().getTvButton() != null) {
                // new Handler() binds to the calling thread's looper, so this run must happen on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new TvButtonWizardRunnable(this), 1000);
            } else if (!RemoteManager.getAmpPairingRemotes().contains(this.activity.remoteName) || this.activity.remoteView.getRemoteData().getAmpButton() == null) {
                if (RemoteManager.isFirstTime()) {
                    new Handler().postDelayed(new ZoomWizardRunnable(this), 1000);
                } else if (this.activity.remoteView != null) {
                    this.activity.remoteView.setLoading(false);
                }
            } else {
                new Handler().postDelayed(new AmpButtonWizardRunnable(this), 1000);
            }
        }
    }
}
