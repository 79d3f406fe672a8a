package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.view.View;

/** Opens the list of the service points shown on the map. */
class OpenServicePointsListener implements View.OnClickListener {
    final ServiceMapActivity activity;

    OpenServicePointsListener(ServiceMapActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ServicePointsActivity.class));
    }
}
