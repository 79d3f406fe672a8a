/*
 * Closes the preview screen when its done control is clicked.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.view.View;

class PreviewDoneListener implements View.OnClickListener {

    final PreviewActivity activity;

    PreviewDoneListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
