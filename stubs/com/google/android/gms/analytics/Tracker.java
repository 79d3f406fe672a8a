// Stand-in for Google Analytics v4's Tracker: hits are dropped.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    public void send(Map<String, String> hit) {
    }
}
