package com.Aldenex.TVRemoteControl.AllRemotes.utils;

import android.app.Activity;

/**
 * Told when the main activity attaches; nothing in the app asks for it afterwards, so it keeps nothing.
 */
public class ActivityTracker {

    public static void attach(Activity activity) {
    }
}
