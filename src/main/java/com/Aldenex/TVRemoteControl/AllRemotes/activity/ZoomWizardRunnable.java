/*
 * Shows the first-time zoom intro over the whole remote screen, using the first line of the
 * first_time_wiz string as its text, and reveals the activity's finger image as a hint.
 * FirstTimeWizardRunnable posts it only while the first-time flag is set, and IntroFinishListener
 * receives its dismissal. If showing fails, the activity's own first-time wizard runs instead.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

class ZoomWizardRunnable implements Runnable {
    final FirstTimeWizardRunnable parent;

    ZoomWizardRunnable(FirstTimeWizardRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Skips everything when the activity was destroyed or has no remote view by the time the
        // delayed run fires.
        if (!this.parent.activity.destroyed && this.parent.activity.remoteView != null) {
            try {
                // Unlike the TV and AMP intros, this one targets the whole root view and uses the
                // fixed usage id "zoom_wiz", not one per remote. The string must contain text
                // before its first newline for [0] to hold the zoom hint.
                new co.mobiwise.materialintro.view.MaterialIntroView.Builder(this.parent.activity).enableDotAnimation(false).enableIcon(false).setFocusGravity(FocusGravity.CENTER).setFocusType(Focus.NORMAL).setTargetPadding(20).enableFadeAnimation(true).performClick(true).setInfoText(this.parent.activity.getResources().getString(R.string.first_time_wiz).split("\n")[0]).setTarget(this.parent.activity.findViewById(R.id.remote_parser_root)).setUsageId("zoom_wiz").setListener(new IntroFinishListener(this)).show();
                // The finger hint appears only if the intro was built without throwing.
                this.parent.activity.fingerImage.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                // With no intro shown, the fallback clears the first-time flag and stops loading
                // here.
                this.parent.activity.showFirstTimeWizard();
                RemoteManager.setFirstTime(false);
                this.parent.activity.remoteView.setLoading(false);
            }
        }
    }
}
