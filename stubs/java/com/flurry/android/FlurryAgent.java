// Stand-in for the Flurry SDK (not served by Maven Central): called members only; events are written to the log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    private static boolean logEnabled = true;
    private static String apiKey;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String key) {
        apiKey = key;
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, null);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        if (logEnabled) {
            Log.d("FlurryAgent", eventId + (parameters != null ? " " + parameters : ""));
        }
    }
}
