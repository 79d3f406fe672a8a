/*
 * Receives the result of consuming a purchase for the store. A successful consume shows a short
 * "Consumed" toast, and a failed one shows nothing. Only the result is read; the purchase argument
 * is not used.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.BillingResult;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.ConsumeListener;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.Purchase;

class ConsumeFinishedListener implements ConsumeListener {
    final StoreActivity activity;

    ConsumeFinishedListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        if (result.isSuccess()) {
            DialogUtils.showToastMessage(activity, "Consumed");
        }
    }
}
