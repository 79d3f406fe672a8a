/*
 * Receives the Tapjoy balance reply for the store. The balance is saved in the activity's counter
 * and a BalanceTextUpdater is posted to the activity handler to show it, while a failure is only
 * logged.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.util.Log;

import com.tapjoy.TJGetCurrencyBalanceListener;

class CurrencyBalanceListener implements TJGetCurrencyBalanceListener {
    final StoreActivity activity;

    CurrencyBalanceListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
        Log.i("Tapjoy", "getCurrencyBalance returned " + currencyName + ":" + balance);
        // Writing counter before posting lets the posted runnable read the new value.
        activity.counter = balance;
        activity.handler.post(new BalanceTextUpdater(this));
    }

    @Override
    public void onGetCurrencyBalanceResponseFailure(String error) {
        Log.i("Tapjoy", "getCurrencyBalance error: " + error);
    }
}
