/*
 * Starts the "premium" in-app purchase when its button is tapped. If the device is reported
 * rooted, a long toast says purchases are blocked. If there is no billing processor yet, the user
 * is asked to retry. The result goes to PremiumPurchaseFinishedListener, with "premium" as payload
 * and 10001 as request code.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;
import android.widget.Toast;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RootChecker;

class PremiumPurchaseClickListener implements View.OnClickListener {
    final StoreActivity activity;

    PremiumPurchaseClickListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Logs whether the Tapjoy placement has content ready; this does not affect the purchase.
        DebugLog.log("ready", String.valueOf(activity.placement.isContentReady()));
        if (!RootChecker.isDeviceRooted()) {
            String payload = "premium";
            if (activity.billingProcessor != null) {
                try {
                    activity.billingProcessor.purchase(activity, "premium",
                            10001, new PremiumPurchaseFinishedListener(this), payload);
                } catch (IllegalStateException e) {
                    Toast.makeText(activity, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
                    activity.billingProcessor.release();
                }
            }
            else Toast.makeText(activity, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
        }
        else Toast.makeText(activity.getBaseContext(),
                "Your device is rooted. You can't make purchases. Please contact support to proceed",
                Toast.LENGTH_LONG).show();
    }
}
