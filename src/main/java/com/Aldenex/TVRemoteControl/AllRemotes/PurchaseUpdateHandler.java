/*
 * Applies the purchases found by an inventory query to the App's premium state. A failed query is
 * only logged to Crashlytics. Otherwise the product IDs are checked in the order "premium",
 * "remotes", "vip", and only the first one owned has any effect. An account owning both "premium"
 * and "vip" therefore only gets the full unlock.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.widget.Toast;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.InventoryListener;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.BillingResult;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.Inventory;

class PurchaseUpdateHandler implements InventoryListener {

    final App app;

    PurchaseUpdateHandler(App app) {
        this.app = app;
    }

    @Override
    public void onInventoryLoaded(BillingResult result, Inventory inventory) {
        if (result.isFailure()) {
            com.crashlytics.android.Crashlytics.log(result.getMessage());
        } else {
            if (inventory.hasPurchase("premium")) {
                // After unlocking, the user is shown the restart message, since the change is
                // applied through static App state.
                App.unlockPremium();

                Toast.makeText(App.instance, App.instance.getResources().getString(R.string.restart), Toast.LENGTH_LONG).show();
            } else if (inventory.hasPurchase("remotes")) {
                // The pack was counted when it was bought (RemotesPurchaseFinishedListener); owning it adds nothing.
            } else if (inventory.hasPurchase("vip")) {
                // Reached only when neither "premium" nor "remotes" is owned.
                App.unlockLightPremium();

                DebugLog.log("light premium", "why whyyy");
            }
        }
    }
}
