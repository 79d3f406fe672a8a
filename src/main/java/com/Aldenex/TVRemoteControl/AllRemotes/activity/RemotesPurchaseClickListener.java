/*
 * Starts the "remotes" in-app purchase from the store, with the same checks as the premium button.
 * A rooted device gets a long toast and no purchase, and a missing billing processor gets a retry
 * toast. The result goes to RemotesPurchaseFinishedListener, with "remotes" as payload and 10001
 * as request code.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;
import android.widget.Toast;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.RootChecker;

class RemotesPurchaseClickListener implements View.OnClickListener {
    final StoreActivity activity;

    RemotesPurchaseClickListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (!RootChecker.isDeviceRooted()) {
            String payload = "remotes";
            if (activity.billingProcessor != null) {
                try {
                    activity.billingProcessor.purchase(activity, "remotes",
                            10001, new RemotesPurchaseFinishedListener(this), payload);
                } catch (IllegalStateException e) {
                    Toast.makeText(activity, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
                    activity.billingProcessor.release();
                }
            }
            else Toast.makeText(activity, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
        }
        else Toast.makeText(activity.getBaseContext(), "Your device is rooted. You can't make purchases. Please contact support to proceed", Toast.LENGTH_LONG).show();
    }
}
