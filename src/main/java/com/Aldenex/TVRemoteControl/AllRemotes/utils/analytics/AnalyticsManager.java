package com.Aldenex.TVRemoteControl.AllRemotes.utils.analytics;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.remote.api.client.model.ButtonInfo;
import com.remote.api.client.model.RemoteData;

/**
 * Event logging for the main screen's session (between init and release), and the merge of a
 * remote with the remote paired to it.
 */
public class AnalyticsManager {
    static boolean active;

    public static void init() {
        active = true;
    }

    public static void trackLaunch() {
        logEvent("launch", 1);
    }

    public static void release() {
        active = false;
    }

    /** Logs the event; during a session it also goes to App.analytics when that is set up. */
    public static void logEvent(String name, long value) {
        DebugLog.log("event", name + " " + value);
        if (active && App.analytics != null) {
            App.analytics.a(name, String.valueOf(value));
        }
    }

    /**
     * A copy of the main remote that records the paired remote's id as its pairing. When override
     * is true, each main button whose name the paired remote also has takes the paired remote's IR
     * code (frequency and pattern) and keeps its own place and image. Null when either is null.
     */
    public static RemoteData mergeRemotes(RemoteData main, RemoteData paired, boolean override) {
        if (main == null || paired == null) {
            return null;
        }
        Gson gson = new Gson();
        JsonObject merged = gson.toJsonTree(main).getAsJsonObject();
        merged.addProperty("pairing", paired.getId());
        if (override && main.getButtons() != null && paired.getButtons() != null) {
            JsonArray buttons = new JsonArray();
            for (ButtonInfo button : main.getButtons()) {
                JsonObject json = gson.toJsonTree(button).getAsJsonObject();
                for (ButtonInfo other : paired.getButtons()) {
                    if (other.getName() != null && other.getName().equals(button.getName())) {
                        json.add("frequency", gson.toJsonTree(other.getFrequency()));
                        json.add("pattern", gson.toJsonTree(other.getPattern()));
                    }
                }
                buttons.add(json);
            }
            merged.add("buttons", buttons);
        }
        return gson.fromJson(merged, RemoteData.class);
    }
}
