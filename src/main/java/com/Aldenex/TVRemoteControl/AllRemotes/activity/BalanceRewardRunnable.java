/*
 * Runs on the store's handler after a successful currency spend. It grants one remote, refreshes
 * the coin count view from the activity's counter, shows the earned_remote message, and reports a
 * "Free Remote" purchase to the backend under the stored account name.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.preference.PreferenceManager;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;

class BalanceRewardRunnable implements Runnable {
    final SpendCurrencyListener parent;

    BalanceRewardRunnable(SpendCurrencyListener parent) { this.parent = parent; }

    @Override
    public void run() {
        App.addRemote();
        parent.parent.activity.coinCountView.setText(String.valueOf(parent.parent.activity.counter));
        DialogUtils.showMessage(parent.parent.activity, parent.parent.activity.getBaseContext()
                .getResources().getString(R.string.earned_remote));
        // The account name is null when none is stored, and FreeRemoteSyncCallback ignores the
        // backend reply.
        RemoteApi.registerPurchase(PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                        .getString("account_name", null),
                "Free Remote", new FreeRemoteSyncCallback(this));
    }
}
