/*
 * Opens the RemoteRequest screen from the company grid when the view is tapped, and leaves the
 * grid activity running.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.view.View;

class CompanyRemoteRequestClickListener implements View.OnClickListener {
    final CompanyGridActivity activity;

    CompanyRemoteRequestClickListener(CompanyGridActivity companyGridActivity) {
        activity = companyGridActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, RemoteRequest.class));
    }
}
