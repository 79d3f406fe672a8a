// Stand-in for Fabric Crashlytics: reports go to the device log only.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", throwable);
    }

    public static void log(String message) {
        Log.w("Crashlytics", String.valueOf(message));
    }
}
