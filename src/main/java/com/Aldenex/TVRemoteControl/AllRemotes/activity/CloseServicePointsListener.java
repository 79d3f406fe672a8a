/*
 * Click handler that closes the ServicePointsActivity passed at construction by calling finish on
 * it, whichever view was clicked.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class CloseServicePointsListener implements View.OnClickListener {

    final ServicePointsActivity activity;

    CloseServicePointsListener(ServicePointsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        activity.finish();

    }

}
