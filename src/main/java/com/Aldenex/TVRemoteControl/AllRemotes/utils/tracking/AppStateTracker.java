package com.Aldenex.TVRemoteControl.AllRemotes.utils.tracking;

/**
 * Told when a screen of the app comes to the foreground; nothing in the app asks for it afterwards, so it keeps
 * nothing.
 */
public class AppStateTracker {

    public static void onAppResumed() {
    }
}
