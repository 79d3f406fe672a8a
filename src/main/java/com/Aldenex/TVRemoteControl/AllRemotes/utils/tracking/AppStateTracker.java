package com.Aldenex.TVRemoteControl.AllRemotes.utils.tracking;

/**
 * Records when a screen of the app last came to the foreground.
 */
public class AppStateTracker {
    static long lastResumed;

    public static void onAppResumed() {
        lastResumed = System.currentTimeMillis();
    }
}
