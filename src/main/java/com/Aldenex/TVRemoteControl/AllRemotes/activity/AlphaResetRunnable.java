/*
 * Runnable that restores the main activity's view pager to full opacity, alpha 1.0, when it runs.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

class AlphaResetRunnable implements Runnable {

    final MainActivity activity;

    AlphaResetRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewPager.setAlpha(1.0f);
    }
}
