/*
 * On click, finishes the main activity together with every activity below it that shares its task
 * affinity.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class FinishAffinityListener implements View.OnClickListener {

    final MainActivity activity;

    FinishAffinityListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
