/*
 * Asks Tapjoy to spend 10 units of the user's currency when tapped; SpendCurrencyListener handles
 * the reply and the reward.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.tapjoy.Tapjoy;

class SpendCurrencyClickListener implements View.OnClickListener {
    final StoreActivity activity;

    SpendCurrencyClickListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Tapjoy.spendCurrency(10, new SpendCurrencyListener(this));
    }
}
