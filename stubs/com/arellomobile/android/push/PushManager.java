// Stand-in for the legacy Pushwoosh PushManager: onStartup registers locally (no push server) and broadcasts
// the registration event to the app's "<package>.REGISTER_BROAD_CAST_ACTION" receiver.
package com.arellomobile.android.push;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {

    public static final String PUSH_RECEIVE_EVENT = "PUSH_RECEIVE_EVENT";
    public static final String REGISTER_EVENT = "REGISTER_EVENT";
    public static final String UNREGISTER_EVENT = "UNREGISTER_EVENT";
    public static final String REGISTER_ERROR_EVENT = "REGISTER_ERROR_EVENT";
    public static final String UNREGISTER_ERROR_EVENT = "UNREGISTER_ERROR_EVENT";
    public static final String REGISTER_BROAD_CAST_ACTION = "com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION";

    public PushManager(Context context, String appId, String projectNumber) {
    }

    public void onStartup(Context context) {
        Intent intent = new Intent(context.getPackageName() + "." + REGISTER_BROAD_CAST_ACTION);
        intent.setPackage(context.getPackageName());
        // A fresh random UUID stands in for the push token on each call, not one issued by a
        // server.
        intent.putExtra(REGISTER_EVENT, UUID.randomUUID().toString());
        context.sendBroadcast(intent);
    }
}
