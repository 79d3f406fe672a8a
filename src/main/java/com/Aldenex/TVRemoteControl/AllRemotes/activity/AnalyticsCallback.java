/*
 * Completion callback for the analytics client built in StartupTask: on success it marks analytics
 * ready in App, then passes the client's a method a purchase pair for premium users and the
 * default locale's display language.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

import java.util.Locale;

class AnalyticsCallback implements me.pareto.analytics.sdk.a_2<String> {
    final StartupTask task;

    AnalyticsCallback(StartupTask task) {
        this.task = task;
    }

    @Override
    public void a(String s) {
        App.markAnalyticsReady();

        if (App.isPremium) {
            App.analytics.a("purchase", "15");
        }

        App.analytics.a("lang", Locale.getDefault().getDisplayLanguage());
    }

    @Override
    public void a(String s, Throwable throwable) {


    }
}
