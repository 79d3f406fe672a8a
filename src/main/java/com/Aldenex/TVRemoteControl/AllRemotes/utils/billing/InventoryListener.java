package com.Aldenex.TVRemoteControl.AllRemotes.utils.billing;

/** Told when the owned items (and prices, if asked) have been loaded. */
public interface InventoryListener {
    void onInventoryLoaded(BillingResult result, Inventory inventory);
}
