/*
 * Receives Tapjoy's reply to a currency spend. On success it stores the returned balance in the
 * store's counter and posts a BalanceRewardRunnable to the activity handler, which grants the
 * remote and updates the view; a failure is only logged.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.util.Log;

import com.tapjoy.TJSpendCurrencyListener;

class SpendCurrencyListener implements TJSpendCurrencyListener {
    final SpendCurrencyClickListener parent;

    SpendCurrencyListener(SpendCurrencyClickListener clickListener) { parent = clickListener; }

    @Override
    public void onSpendCurrencyResponse(String currencyName, int balance) {
        Log.i("Tapjoy", currencyName + ": " + balance);

        parent.activity.counter = balance;
        parent.activity.handler.post(new BalanceRewardRunnable(this));
    }

    @Override
    public void onSpendCurrencyResponseFailure(String error) {
        Log.i("Tapjoy", "spendCurrency error: " + error);
    }
}
