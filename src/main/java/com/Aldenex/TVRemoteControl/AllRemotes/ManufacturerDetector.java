/*
 * Records the device manufacturer in the App's static state, lower-cased so later string
 * comparisons need not worry about case, and logs the current country code. Being a Runnable, it
 * can be posted to whatever thread or handler the App chooses.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.os.Build;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;

class ManufacturerDetector implements Runnable {

    final App app;

    ManufacturerDetector(App app) {
        this.app = app;
    }

    @Override
    public void run() {
        DebugLog.log("locale:", App.countryCode);
        App.manufacturer = Build.MANUFACTURER.toLowerCase();
    }

}
