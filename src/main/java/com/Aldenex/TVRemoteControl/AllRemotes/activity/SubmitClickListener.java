/*
 * Checks the request form before calling sendUnknownRemoteEmail. A missing field blocks sending,
 * while a missing photo only warns.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;
import android.widget.Toast;

import java.util.List;

class SubmitClickListener implements View.OnClickListener {

    final RemoteRequest request;
    final List deviceTypes;

    SubmitClickListener(RemoteRequest request, List deviceTypes) {

        this.request = request;
        this.deviceTypes = deviceTypes;

    }

    @Override
    public void onClick(View v) {

        // The first entry of deviceTypes is treated as a placeholder, so leaving the spinner on it
        // blocks submission just like an empty model or company field.
        if (request.modelField.getText().toString().equals("") || request.companyField.getText().toString().isEmpty() || request.deviceType.equals(deviceTypes.get(0))) {

            Toast.makeText(request, "Please fill in all of the fields", Toast.LENGTH_LONG).show();
            return;

        }

        // This is only a warning: the email is still sent without a photo.
        if (request.photo == null) {

            Toast.makeText(request, "We recommend that you take a picture of your remote", Toast.LENGTH_LONG).show();

        }

        request.sendUnknownRemoteEmail();

    }

}
