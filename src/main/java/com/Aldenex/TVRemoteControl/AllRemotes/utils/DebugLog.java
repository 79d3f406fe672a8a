package com.Aldenex.TVRemoteControl.AllRemotes.utils;

import android.util.Log;

/**
 * Debug logging; a null message is logged as "null".
 */
public class DebugLog {
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
