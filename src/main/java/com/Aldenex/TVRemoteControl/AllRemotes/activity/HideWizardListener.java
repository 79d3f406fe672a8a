/*
 * Ends the volume intro that RemoteControlCallbacks.showVolumeWizard shows, once the user taps it.
 * It clears the first-time flag, hides the activity's finger image and turns off the remote view's
 * loading state.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

class HideWizardListener implements co.mobiwise.materialintro.animation.MaterialIntroListener {
    final RemoteControlCallbacks parent;

    HideWizardListener(RemoteControlCallbacks parent) {
        this.parent = parent;
    }

    @Override
    public void onUserClicked(String usage) {
        RemoteManager.setFirstTime(false);
        this.parent.activity.fingerImage.setVisibility(View.GONE);
        DebugLog.log("hide", "true");
        this.parent.activity.remoteView.setLoading(false);
    }
}
