package com.Aldenex.TVRemoteControl.AllRemotes.utils.billing;

/** Told when a bought item has been used up, so it can be bought again. */
public interface ConsumeListener {
    void onConsumeFinished(Purchase purchase, BillingResult result);
}
