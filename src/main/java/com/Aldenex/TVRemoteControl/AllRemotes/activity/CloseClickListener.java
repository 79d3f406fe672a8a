/*
 * Click handler that finishes the product selection screen it was created for.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ProductGridActivity activity;

    CloseClickListener(ProductGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
