// Stand-in for Google Analytics v4's Tracker: a() = send(); hits are dropped.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    public void a(Map<String, String> hit) {
    }
}
