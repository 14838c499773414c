// Stand-in for Crashlytics (not served by Maven Central): called members only; reports go to CrashlyticsCore's local log.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public Crashlytics() {
        CrashlyticsCore.setInstance(new CrashlyticsCore());
    }

    public static void logException(Throwable throwable) {
        CrashlyticsCore core = CrashlyticsCore.getInstance();
        if (core != null) {
            core.logException(throwable);
        }
    }
}
