/*
 * Fills the two store price labels from loaded SKU details, turning each price into whole units
 * followed by its currency symbol. A null anywhere in the lookup makes both labels fall back to
 * fixed 5$ and 1$ text.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.BillingResult;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.Inventory;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.InventoryListener;

import java.util.Currency;

class SkuDetailsListener implements InventoryListener {
    final BillingSetupListener parent;

    SkuDetailsListener(BillingSetupListener billingSetupListener) { parent = billingSetupListener; }

    @Override
    public void onInventoryLoaded(BillingResult result, Inventory inventory) {
        try {
            // priceAmountMicros is in millionths of a unit, so 4990000 becomes 4.99f and the int
            // cast truncates it to 4, giving "4" followed by the symbol for the SKU's currency
            // code.
            parent.premiumPrice.setText(((int) ((float) inventory.getSkuDetails("premium").getPriceAmountMicros() / 1000000)) +
                    Currency.getInstance(inventory.getSkuDetails("premium")
                    .getPriceCurrencyCode()).getSymbol());
            parent.remotesPrice.setText(((int) ((float) inventory.getSkuDetails("remotes").getPriceAmountMicros() / 1000000)) +
                    Currency.getInstance(inventory.getSkuDetails("remotes")
                    .getPriceCurrencyCode()).getSymbol());
        }catch (NullPointerException e){
            parent.premiumPrice.setText("5$");
            parent.remotesPrice.setText("1$");
        }
    }
}
