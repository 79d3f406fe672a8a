/*
 * Handles the result of the "premium" purchase. A failure is logged locally and to Crashlytics and
 * returns early, and a response code of 7 also shows the owned_premium message. A success for the
 * "premium" SKU unlocks premium, sends a "purchase"/"15" analytics event when analytics exists,
 * reports "Premium" to the backend for the stored account name, tracks an AppsFlyer af_purchase
 * event, and asks the user to restart.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.preference.PreferenceManager;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.BillingResult;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.Purchase;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.PurchaseListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

class PremiumPurchaseFinishedListener implements PurchaseListener {
    final PremiumPurchaseClickListener parent;

    PremiumPurchaseFinishedListener(PremiumPurchaseClickListener attachedListener) {
        parent = attachedListener;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        // Because of the early return, nothing below runs and purchase is never read when billing
        // reports a failure.
        if (result.isFailure()) {
            if (result.getResponseCode() == 7) {
                DialogUtils.showMessage(parent.activity, parent.activity.getBaseContext()
                        .getResources().getString(R.string.owned_premium));
            }
            DebugLog.log("purchase:", "failed");
            com.crashlytics.android.Crashlytics.log(result.getMessage());
            return;
        }

        // A successful result for any other SKU falls through and does nothing.
        if (purchase.getSku().equals("premium")) {
            DebugLog.log("purchase:", "succeed");
            App.unlockPremium();
            App application = ((App)parent.activity.getApplication());
            if(application.analytics!=null)
                application.analytics.a("purchase", "15");
            // The account name comes from default shared preferences and is null if none is
            // stored; PremiumSyncCallback ignores the reply.
            RemoteApi.registerPurchase(PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                            .getString("account_name", null),
                    "Premium", new PremiumSyncCallback(this));
            // The AppsFlyer event reports a revenue of 5 in USD for "premium", the same figure as
            // the fixed 5$ fallback price in SkuDetailsListener.
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_revenue", 5);
            eventValue.put("af_content_id", "premium");
            eventValue.put("af_currency", "USD");
            AppsFlyerLib.getInstance().trackEvent(parent.activity.getApplicationContext(),
                    "af_purchase", eventValue);
            DialogUtils.showMessage(parent.activity, parent.activity.getBaseContext()
                    .getResources().getString(R.string.restart));

        }
    }
}
