/*
 * Starts the RemoteRequest activity from ServicePointsActivity on click, using an explicit intent
 * that carries no extras.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.view.View;

class OpenRequestClickListener implements View.OnClickListener {

    final ServicePointsActivity activity;

    OpenRequestClickListener(ServicePointsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, RemoteRequest.class);
        activity.startActivity(intent);

    }

}
