/*
 * Shows the store activity's counter in its coin count view; CurrencyBalanceListener posts it to
 * the activity handler after saving a new balance.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

class BalanceTextUpdater implements Runnable {
    final CurrencyBalanceListener parent;

    BalanceTextUpdater(CurrencyBalanceListener parent) { this.parent = parent; }

    @Override
    public void run() {
        parent.activity.coinCountView.setText(String.valueOf(parent.activity.counter));
    }
}
