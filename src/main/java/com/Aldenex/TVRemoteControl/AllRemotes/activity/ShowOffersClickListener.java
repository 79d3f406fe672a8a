/*
 * Shows the store's Tapjoy offer placement when its content is ready, and otherwise shows the
 * no_content message. Readiness is checked at tap time, so a tap before loading finishes gets the
 * message rather than the offers.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;

class ShowOffersClickListener implements View.OnClickListener {
    final StoreActivity activity;

    ShowOffersClickListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        DebugLog.log("ready", String.valueOf(activity.placement.isContentReady()));
        if (activity.placement.isContentReady())
            activity.placement.showContent();
        else DialogUtils.showMessage(activity,
                    activity.getBaseContext().getResources().getString(R.string.no_content));
    }
}
