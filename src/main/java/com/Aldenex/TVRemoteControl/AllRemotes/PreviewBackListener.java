/*
 * Closes the preview screen when its back control is clicked.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.view.View;

class PreviewBackListener implements View.OnClickListener {

    final PreviewActivity activity;

    PreviewBackListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
