/*
 * Handles the result of the "remotes" purchase. A failure is logged locally and to Crashlytics and
 * stops there, and response code 7 also shows the owned_remote message. A success for the
 * "remotes" SKU grants remotes, shows the bought_remote message, reports "Remotes" to the backend
 * for the stored account name, sends a "purchase"/"5" analytics event when analytics exists, and
 * tracks an AppsFlyer af_purchase event.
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

class RemotesPurchaseFinishedListener implements PurchaseListener {
    final RemotesPurchaseClickListener parent;

    RemotesPurchaseFinishedListener(RemotesPurchaseClickListener clickListener) { parent = clickListener; }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        // With the early return, purchase is only read after billing reports something other than
        // a failure.
        if (result.isFailure()) {
            if (result.getResponseCode() == 7) {
                DialogUtils.showMessage(parent.activity, parent.activity.getBaseContext()
                        .getResources().getString(R.string.owned_remote));
            }
            DebugLog.log("purchase:", "failed");
            com.crashlytics.android.Crashlytics.log(result.getMessage());
            return;
        }

        if (purchase.getSku().equals("remotes")) {
            DebugLog.log("purchase:", "succeed");
            // addRemote is called twice per purchase, against the single call
            // BalanceRewardRunnable makes for the free reward.
            App.addRemote();
            App.addRemote();
            DialogUtils.showMessage(parent.activity, parent.activity.getBaseContext()
                    .getResources().getString(R.string.bought_remote));
            App application = (App)parent.activity.getApplication();
            // The account name is read from default shared preferences and is null if none is
            // stored; RemotesSyncCallback ignores the reply.
            RemoteApi.registerPurchase(PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                            .getString("account_name", null),
                    "Remotes", new RemotesSyncCallback(this));
            if(application.analytics!=null)
                application.analytics.a("purchase", "5");
            // The AppsFlyer event reports revenue 1 in USD for "remotes", the same figure as the
            // fixed 1$ fallback price.
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_revenue", 1);
            eventValue.put("af_content_id", "remotes");
            eventValue.put("af_currency", "USD");
            AppsFlyerLib.getInstance().trackEvent(parent.activity.getApplicationContext(),
                    "af_purchase", eventValue);
        }
    }
}
