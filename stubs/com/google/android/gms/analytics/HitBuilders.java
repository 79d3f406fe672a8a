// Stand-in for Google Analytics v4's HitBuilders: EventBuilder a(String) = setCategory, b(String) = setAction, a() = build().
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {

        private final Map<String, String> hit = new HashMap<String, String>();

        public EventBuilder a(String category) {
            this.hit.put("&ec", category);
            return this;
        }

        public EventBuilder b(String action) {
            this.hit.put("&ea", action);
            return this;
        }

        public Map<String, String> a() {
            return this.hit;
        }
    }
}
