// Stand-in for the Facebook SDK's FacebookSdk (obfuscated name s): a() = isInitialized(), a(Context) = sdkInitialize().
package com.facebook;

import android.content.Context;

public class s {

    private static boolean initialized;

    public static boolean a() {
        return initialized;
    }

    public static void a(Context context) {
        initialized = true;
    }
}
