/*
 * Shows a one-time intro on the remote view's AMP button with the amp pairing hint, after the
 * delay that FirstTimeWizardRunnable posts it with. AmpButtonWizardDismissListener handles
 * dismissal. If building or showing the intro throws, the activity's own amp pairing wizard is
 * shown instead and the same cleanup runs directly.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

class AmpButtonWizardRunnable implements Runnable {
    final FirstTimeWizardRunnable parent;

    AmpButtonWizardRunnable(FirstTimeWizardRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The run is delayed, so the activity may have been destroyed or may have lost its remote
        // view in the meantime. In that case nothing is shown and loading is left as it is.
        if (!this.parent.activity.destroyed && this.parent.activity.remoteView != null) {
            try {
                // The usage id is keyed to this remote's id, for example "amp_button_42" for id
                // 42, so the intro is tracked separately for each remote.
                new co.mobiwise.materialintro.view.MaterialIntroView.Builder(this.parent.activity).enableDotAnimation(false).enableIcon(false).setFocusGravity(FocusGravity.CENTER).setFocusType(Focus.MINIMUM).enableFadeAnimation(true).performClick(false).setMaskColor(R.color.mask).setInfoText(this.parent.activity.getResources().getString(R.string.pairing_amp_wiz)).setTarget(this.parent.activity.remoteView.getAMPbutton()).setUsageId("amp_button_" + this.parent.remote.getId()).setListener(new AmpButtonWizardDismissListener(this)).show();
            } catch (Exception ex) {
                // The fallback repeats what the dismiss listener does: the amp entry is removed
                // and loading stops, so the view does not stay in its loading state.
                this.parent.activity.showPairingAmpWizard();
                RemoteManager.removeAmpPairing(this.parent.activity.remoteName);
                this.parent.activity.remoteView.setLoading(false);
            }
        }
    }
}
