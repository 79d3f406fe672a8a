/*
 * Click listener that finishes the info activity it was built with when its view is clicked.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class CloseInfoListener implements View.OnClickListener{

    final InfoActivity activity;

    CloseInfoListener(InfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
