/*
 * Callback for the "Premium" purchase report sent by PremiumPurchaseFinishedListener; it holds
 * that listener but discards the backend reply.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;

class PremiumSyncCallback extends AbstractCallback {
    final PremiumPurchaseFinishedListener parent;

    PremiumSyncCallback(PremiumPurchaseFinishedListener purchaseFinishedListener) { parent = purchaseFinishedListener; }

    @Override
    public void onResult(Object object) {
        // response is ignored
    }
}
