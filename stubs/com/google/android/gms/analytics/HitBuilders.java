// Stand-in for Google Analytics v4's HitBuilders: an event hit as its parameter map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {

        private final Map<String, String> hit = new HashMap<String, String>();

        public EventBuilder setCategory(String category) {
            this.hit.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            this.hit.put("&ea", action);
            return this;
        }

        public Map<String, String> build() {
            return this.hit;
        }
    }
}
