/*
 * Click listener that starts the RemoteRequest activity from the main activity with an explicit
 * intent and no extras.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.view.View;

class RemoteRequestClickListener implements View.OnClickListener{

    final MainActivity activity;

    RemoteRequestClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, RemoteRequest.class);
        activity.startActivity(i);
    }
}
