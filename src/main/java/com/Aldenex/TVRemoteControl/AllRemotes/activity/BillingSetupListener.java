/*
 * Reacts to the end of billing setup in the store. On failure it only logs. On success it asks the
 * billing processor for details of the "premium" and "remotes" products and hands them to
 * SkuDetailsListener, which fills the two price labels. The labels are held here so that listener
 * can reach them through its parent reference.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.BillingListener;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.BillingResult;

import java.util.Arrays;

class BillingSetupListener implements BillingListener {
    final StoreActivity activity;
    final TextView premiumPrice;
    final TextView remotesPrice;

    BillingSetupListener(StoreActivity activity, TextView premiumPrice, TextView remotesPrice) {
        this.activity = activity;
        this.premiumPrice = premiumPrice;
        this.remotesPrice = remotesPrice;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            DebugLog.log("com.Aldenex.TVRemoteControl.AllRemotes", "In-app Billing setup failed: " +
                    result);
        } else {
            DebugLog.log("com.Aldenex.TVRemoteControl.AllRemotes", "In-app Billing is set up OK");

            // query prices of both products; fall back to default prices on error
            String[] skuList = new String[]{"premium", "remotes"};
            // If the query throws, both labels get fixed fallback prices, so the store still shows
            // a price for each product.
            try {
                activity.billingProcessor.querySkuDetails(true, Arrays
                        .asList(skuList), new SkuDetailsListener(this));
            }
            catch (Exception e) {
                premiumPrice.setText("5$");
                remotesPrice.setText("1$");
            }
        }
    }
}
