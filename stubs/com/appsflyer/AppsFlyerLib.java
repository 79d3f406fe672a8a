// Stand-in for the AppsFlyer SDK's AppsFlyerLib: a() = getInstance(), a(ctx, name, values) = trackEvent(); events are dropped.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib a() {
        return instance;
    }

    public void a(Context context, String eventName, Map<String, Object> values) {
    }
}
