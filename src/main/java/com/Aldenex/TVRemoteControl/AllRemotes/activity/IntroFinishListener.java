package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

/**
 * Listener that is fired when the intro finishes. This hides the intro background view and stops the loading state
 * of the options button
 */
class IntroFinishListener implements co.mobiwise.materialintro.animation.MaterialIntroListener {

    /**
     * The activity holding the intro background and options button is reached through two parent
     * hops.
     */
    final ZoomWizardRunnable parent;

    IntroFinishListener(ZoomWizardRunnable parent) {

        this.parent = parent;

    }

    @Override
    public void onUserClicked(String s) {

        // The flag is cleared before any view is touched.
        RemoteManager.setFirstTime(false);
        parent.parent.activity.introBackground.setVisibility(View.GONE);
        DebugLog.log("hide", "true");
        parent.parent.activity.optionsButton.setLoading(false);

    }

}
