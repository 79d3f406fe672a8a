/*
 * Back button handler for the remote list: it always clears Glide's memory cache, then finishes
 * the screen only while backDisabled is false, which PairConfirmListener sets true for a download.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

class BackClickListener implements View.OnClickListener {
    final RemoteGridActivity activity;

    BackClickListener(RemoteGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.bumptech.glide.Glide.get(App.getAppContext()).clearMemory();
        if (activity.backDisabled == false) {
            activity.finish();
        }
    }
}
