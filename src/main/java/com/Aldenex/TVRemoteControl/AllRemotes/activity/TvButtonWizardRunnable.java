/*
 * Shows a one-time intro on the remote view's TV button with the TV pairing hint, after the delay
 * that FirstTimeWizardRunnable posts it with. TvButtonWizardDismissListener handles dismissal. If
 * building or showing the intro throws, the activity's own TV pairing wizard is shown instead, and
 * the pairing cleanup and end of loading run here directly.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

class TvButtonWizardRunnable implements Runnable {
    final FirstTimeWizardRunnable parent;

    TvButtonWizardRunnable(FirstTimeWizardRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The run is delayed, so a destroyed activity or a missing remote view skips the intro
        // entirely.
        if (!this.parent.activity.destroyed && this.parent.activity.remoteView != null) {
            try {
                // The usage id is keyed to this remote's id, for example "tv_button_42" for id 42,
                // so each remote is tracked separately.
                new co.mobiwise.materialintro.view.MaterialIntroView.Builder(this.parent.activity).enableDotAnimation(false).enableIcon(false).setFocusGravity(FocusGravity.CENTER).setFocusType(Focus.MINIMUM).enableFadeAnimation(true).performClick(false).setMaskColor(R.color.mask).setInfoText(this.parent.activity.getResources().getString(R.string.pairing_tv_wiz)).setTarget(this.parent.activity.remoteView.getTVbutton()).setUsageId("tv_button_" + this.parent.remote.getId()).setListener(new TvButtonWizardDismissListener(this)).show();
            } catch (Exception ex) {
                // The fallback repeats the dismiss listener's steps, so pairing state and loading
                // end the same way whether or not the intro appeared.
                this.parent.activity.showPairingTvWizard();
                RemoteManager.removeTvPairing(this.parent.activity.remoteName);
                RemoteManager.markTvPairingDone(this.parent.activity.remoteName);
                DebugLog.log("hide", "true");
                this.parent.activity.remoteView.setLoading(false);
            }
        }
    }
}
