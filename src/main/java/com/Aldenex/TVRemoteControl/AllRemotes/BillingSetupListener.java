/*
 * Receives the result of in-app billing setup and, only when setup succeeds, starts the purchase
 * lookup. It does so by passing the App's shared inventory listener to the App's billing helper,
 * so setup must finish before any inventory query is made.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.BillingListener;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.BillingResult;

class BillingSetupListener implements BillingListener {

    final App app;

    BillingSetupListener(App app) {
        this.app = app;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        // A failed setup is only logged: no inventory query is made and nothing is retried, so
        // premium flags keep whatever values they already had.
        if (!result.isSuccess()) {
            DebugLog.log(App.TAG, "In-app Billing setup failed: " + result);
        } else {
            DebugLog.log(App.TAG, "In-app Billing is set up OK");
            // This call is the only place here that chains setup to the inventory query; the
            // listener handed in receives the loaded purchases.
            app.billingHelper.queryInventory(app.inventoryListener);
        }
    }
}
