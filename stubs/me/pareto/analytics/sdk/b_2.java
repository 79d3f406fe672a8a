// Stand-in for the Pareto analytics SDK's client: no server; start succeeds at once and
// tracked key/value pairs are dropped.
package me.pareto.analytics.sdk;

import android.content.Context;

public class b_2 {

    private final String packageName;

    public b_2(Context context, String packageName) {
        this.packageName = packageName;
    }

    public b_2(Context context, String packageName, String accountName) {
        this(context, packageName);
    }

    /** Starts the session. */
    public void a() {
    }

    /** Starts the session and reports success to the callback. */
    public void a(a_2<String> callback) {
        callback.a(this.packageName);
    }

    /** Tracks a key/value pair. */
    public void a(String key, String value) {
    }
}
