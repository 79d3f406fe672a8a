package com.Aldenex.TVRemoteControl.AllRemotes.utils.billing;

/** Told when the billing helper has connected to the store. */
public interface BillingListener {
    void onSetupFinished(BillingResult result);
}
