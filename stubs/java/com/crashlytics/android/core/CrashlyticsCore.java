// Stand-in for Crashlytics core (not served by Maven Central): called members only; keeps reports in memory and writes them to the log.
package com.crashlytics.android.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashlyticsCore {
    private static volatile CrashlyticsCore instance;

    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public static void setInstance(CrashlyticsCore core) {
        instance = core;
    }

    /** Null until a Crashlytics kit was made. */
    public static CrashlyticsCore getInstance() {
        return instance;
    }

    public void log(String message) {
        reports.add(message);
        Log.i("Crashlytics", message);
    }

    public void logException(Throwable throwable) {
        reports.add(String.valueOf(throwable));
        Log.w("Crashlytics", "logException", throwable);
    }

    public List<String> getReports() {
        return new ArrayList<>(reports);
    }
}
