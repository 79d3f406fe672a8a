/*
 * Click handler that closes the RemoteRequest screen it was given by calling finish on it.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final RemoteRequest request;

    FinishClickListener(RemoteRequest request) {

        this.request = request;

    }

    @Override
    public void onClick(View v) {

        request.finish();

    }

}
