/*
 * Handles the user dismissing the TV-button intro from TvButtonWizardRunnable. It removes the
 * remote's TV pairing entry, marks TV pairing done through RemoteManager, then turns off the
 * remote view's loading state. TvButtonWizardRunnable runs the same steps itself when its intro
 * cannot be shown.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

class TvButtonWizardDismissListener implements co.mobiwise.materialintro.animation.MaterialIntroListener {
    final TvButtonWizardRunnable parent;

    TvButtonWizardDismissListener(TvButtonWizardRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onUserClicked(String usage) {
        RemoteManager.removeTvPairing(this.parent.parent.activity.remoteName);
        RemoteManager.markTvPairingDone(this.parent.parent.activity.remoteName);
        DebugLog.log("hide", "true");
        this.parent.parent.activity.remoteView.setLoading(false);
    }
}
