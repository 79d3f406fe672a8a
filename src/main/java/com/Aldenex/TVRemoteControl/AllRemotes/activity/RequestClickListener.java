/*
 * Forwards any click to openCamera on the RemoteRequest activity given at construction.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class RequestClickListener implements View.OnClickListener {

    final RemoteRequest request;

    RequestClickListener(RemoteRequest request) {

        this.request = request;

    }

    @Override
    public void onClick(View v) {

        request.openCamera();

    }

}
