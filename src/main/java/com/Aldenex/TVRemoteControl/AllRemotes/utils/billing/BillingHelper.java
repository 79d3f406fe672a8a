/*
 * Wraps InAppBillingService calls and turns each integer response code into a BillingResult that
 * goes straight to the caller's listener, on the caller's thread. startSetup must run first and
 * get code 0; until then, and again after release, querySkuDetails, queryInventory, purchase and
 * consume throw IllegalStateException.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.utils.billing;

import android.app.Activity;
import android.content.Context;

import com.android.vending.billing.InAppBillingService;

import java.util.List;

/** In-app billing helper: sets up the store connection, loads owned items and prices, buys and consumes. */
public class BillingHelper {
    /**
     * result() reads this array by response code, so it takes only codes 0 to 8; for example, 7
     * gives "Item already owned".
     */
    static final String[] RESPONSES = {"OK", "User canceled", "Unknown", "Billing unavailable", "Item unavailable",
            "Developer error", "Error", "Item already owned", "Item not owned"};
    final Context context;
    boolean setUp;

    public BillingHelper(Context context) { this.context = context; }

    public void startSetup(BillingListener listener) {
        int code = InAppBillingService.isBillingSupported(this.context.getPackageName());
        // Only code 0 makes the helper usable, but the listener hears any code.
        this.setUp = code == 0;
        listener.onSetupFinished(result(code));
    }

    public void queryInventory(InventoryListener listener) { querySkuDetails(false, null, listener); }

    /** Loads the owned items and, when asked, the prices of the given products. */
    public void querySkuDetails(boolean withDetails, List<String> skus, InventoryListener listener) {
        checkSetUp();
        Inventory inventory = new Inventory();
        // Each owned SKU becomes a Purchase keyed by that SKU, so a repeated SKU replaces the
        // earlier entry.
        for (String sku : InAppBillingService.getPurchases(this.context.getPackageName()))
            inventory.purchases.put(sku, new Purchase(sku));
        if (withDetails && skus != null) {
            for (String sku : skus) {
                // A product with no price is left out, so Inventory.getSkuDetails returns null for
                // it.
                Long micros = InAppBillingService.getPriceMicros(sku);
                if (micros != null) inventory.skuDetails.put(sku, new SkuDetails(micros, InAppBillingService.CURRENCY));
            }
        }
        // Reports code 0 whatever the loading found.
        listener.onInventoryLoaded(result(0), inventory);
    }

    public void purchase(Activity activity, String sku, int requestCode, PurchaseListener listener, String payload) {
        checkSetUp();
        int code = InAppBillingService.buy(activity, sku);
        // Only code 0 yields a Purchase; for any other code the listener gets null together with
        // the store's code.
        listener.onPurchaseFinished(result(code), code == 0 ? new Purchase(sku) : null);
    }

    public void consume(Purchase purchase, ConsumeListener listener) {
        checkSetUp();
        // A null purchase is answered with code 8, "Item not owned", without calling the service.
        listener.onConsumeFinished(purchase, result(purchase == null ? 8 : InAppBillingService.consume(purchase.getSku())));
    }

    public void release() { this.setUp = false; }

    void checkSetUp() {
        if (!this.setUp) throw new IllegalStateException("Billing is not set up.");
    }

    static BillingResult result(int code) { return new BillingResult(code, RESPONSES[code]); }
}
