/*
 * Click handler that closes the ServicePointInfo screen it was built with by calling finish on it.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class CloseInfoClickListener implements View.OnClickListener {

    final ServicePointInfo info;

    CloseInfoClickListener(ServicePointInfo info) {

        this.info = info;

    }

    @Override
    public void onClick(View v) {

        info.finish();

    }

}
