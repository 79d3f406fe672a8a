/*
 * Holds a context and asks the connectivity service for the active network on each call.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class PwConnection {
    private final Context context;

    public PwConnection(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the result is null and so false; a network that is still
        // connecting also gives false.
        return info != null && info.isConnected();
    }
}
