package com.Aldenex.TVRemoteControl.AllRemotes.utils.billing;

/** Told when a purchase has finished; purchase is null when it failed. */
public interface PurchaseListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
