package com.Aldenex.TVRemoteControl.AllRemotes.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the main activity that attached last, without keeping it alive.
 */
public class ActivityTracker {
    static WeakReference<Activity> current;

    public static void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
