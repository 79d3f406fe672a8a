// Stand-in for the Pareto analytics SDK's client (obfuscated name b): no server; start succeeds at once and
// tracked key/value pairs are kept in memory.
package me.pareto.analytics.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {

    public final Map<String, String> values = Collections.synchronizedMap(new LinkedHashMap<String, String>());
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
        this.values.put(key, value);
    }
}
