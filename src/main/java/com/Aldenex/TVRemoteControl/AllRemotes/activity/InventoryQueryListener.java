/*
 * Handles the loaded billing inventory for the store. When the query did not fail, it looks up the
 * "remotes" purchase and asks the billing processor to consume it, with the activity's
 * consumeListener receiving the result.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.BillingResult;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.Inventory;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.Purchase;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.InventoryListener;

class InventoryQueryListener implements InventoryListener {
    final StoreActivity activity;

    InventoryQueryListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void onInventoryLoaded(BillingResult result, Inventory inv) {
        // Only isFailure is checked, so any result that is not a failure goes on to the consume
        // call.
        if (!result.isFailure()) {
            Purchase remotesPurchase = inv.getPurchase("remotes");
            activity.billingProcessor.consume(remotesPurchase, activity.consumeListener);
        }
    }
}
