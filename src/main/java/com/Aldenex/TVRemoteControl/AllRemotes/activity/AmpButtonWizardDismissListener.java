/*
 * Handles the user dismissing the AMP-button intro that AmpButtonWizardRunnable shows. It drops
 * the remote's amp pairing entry through RemoteManager and turns off the remote view's loading
 * state, so the screen leaves its busy look.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

class AmpButtonWizardDismissListener implements co.mobiwise.materialintro.animation.MaterialIntroListener {
    final AmpButtonWizardRunnable parent;

    AmpButtonWizardDismissListener(AmpButtonWizardRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onUserClicked(String usage) {
        RemoteManager.removeAmpPairing(this.parent.parent.activity.remoteName);
        DebugLog.log("hide", "true");
        this.parent.parent.activity.remoteView.setLoading(false);
    }
}
