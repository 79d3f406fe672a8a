/*
 * Runs MainActivity's start-up work. The background step registers the rating dialog's rules and
 * records the start time. It also starts the Facebook SDK if needed, reads the saved account name,
 * and decides whether to set the balerion alarms and build the pareto analytics client. The UI
 * step then shows the rating dialog if its rules are met and starts the update check. monitor()
 * must run in doInBackground before onPostExecute tests those rules.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.balerion.balerion.Api;
import com.remote.api.client.model.SdkCounter;

class StartupTask extends AsyncTask<Void, Void, Void> {
    final MainActivity activity;

    StartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions(activity);
        new com.github.javiersantos.appupdater.AppUpdater(activity).start();

        super.onPostExecute(aVoid);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The dialog needs at least 4 days since install and 10 launches, with a 2-day wait after
        // the user picks later; monitor() counts this launch.
        hotchemi.android.rate.AppRate.with(activity)
                .setInstallDays(4)
                .setLaunchTimes(10)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new RateDialogListener(this))
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setTextRateNow(R.string.rate_dialog_ok)
                .setTextLater(R.string.rate_dialog_cancel)
                .setTextNever(R.string.rate_dialog_no)
                .monitor();

        activity.startTime = System.currentTimeMillis();
        DebugLog.log(App.TAG, "" + activity.startTime);

        activity.showRatingPrompt(activity.getBaseContext());

        if (!com.facebook.FacebookSdk.isInitialized()) {
            com.facebook.FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }

        // A missing preference gives null, which blocks the server-checked alarm path and both
        // analytics paths; an empty name still passes the checks that only test for null.
        String accountName = PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).getString("account_name", null);

        if (accountName != null && !accountName.equals("")) {
        }

        if (accountName != null && !accountName.equals("")) {
        }

        // Alarms are considered only for country codes IL, US or BR, compared in upper case. When
        // shouldSetAlarms is false, they are set only if the server's balerion counter exists and
        // is active and the SDK is enabled, after which App records it. When it is true, they are
        // set at once.
        if (App.countryCode.toUpperCase().equals("IL") || App.countryCode.toUpperCase().equals("US") || App.countryCode.toUpperCase().equals("BR")) {
            if (!App.shouldSetAlarms()) {
                if (accountName != null) {
                    Object balerionCounter = RemoteApi.getSdkCounter("balerion");
                    if (balerionCounter != null) {
                        SdkCounter counter = (SdkCounter) balerionCounter;
                        DebugLog.log("sdkcounter", counter.isActive() + "");
                        if (counter.isActive()) {
                            if (RemoteApi.isSdkEnabled("balerion")) {
                                Api.SetAlarms(activity.getBaseContext());
                                App.markAlarmsSet();
                            }
                        }
                    }
                }
            }
            else {
                Api.SetAlarms(App.getAppContext());
            }
        }

        // If pareto is already enabled, the client is built with the account name and given the
        // activity's remote id list. Otherwise, a non-empty account and an active, enabled pareto
        // counter build a client without the name, whose result arrives in AnalyticsCallback.
        if (App.isParetoEnabled()) {
            if (accountName != null) {
                App.analytics = new me.pareto.analytics.sdk.b_2(activity.getApplicationContext(), "com.Aldenex.TVRemoteControl.AllRemotes", accountName);
                App.analytics.a();
                DebugLog.log("pareto remotes", activity.getRemoteIdsCsv());
                App.analytics.a("remotes", activity.getRemoteIdsCsv());
            }
        }
        else if (accountName != null && !accountName.equals("")) {
            final Object paretoCounter = RemoteApi.getSdkCounter("pareto");
            if (paretoCounter != null) {
                SdkCounter counter = (SdkCounter) paretoCounter;
                DebugLog.log("sdkcounter", counter.isActive() + "");
                if (counter.isActive()) {
                    if (RemoteApi.isSdkEnabled("pareto")) {
                        App.analytics = new me.pareto.analytics.sdk.b_2(activity.getApplicationContext(), "com.Aldenex.TVRemoteControl.AllRemotes");
                        App.analytics.a(new AnalyticsCallback(this));
                    }
                }
            }
        }

        return null;
    }
}
