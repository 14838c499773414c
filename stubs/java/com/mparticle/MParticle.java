// Stand-in for the mParticle SDK (its old start API is not served by Maven Central): called members only; events are kept in memory and logged.
package com.mparticle;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MParticle {

    public enum Environment { AutoDetect, Development, Production }

    public enum InstallType { AutoDetect, KnownInstall, KnownUpgrade }

    public enum EventType {
        Navigation, Location, Search, Transaction, UserContent, UserPreference, Social, Other, Unknown
    }

    private static MParticle instance;

    private final Environment environment;
    private final List<MPEvent> loggedEvents = Collections.synchronizedList(new ArrayList<MPEvent>());

    private MParticle(Environment environment) {
        this.environment = environment;
    }

    public static synchronized void start(Context context, InstallType installType, Environment environment,
                                          String apiKey, String apiSecret) {
        if (instance == null) {
            instance = new MParticle(environment);
        }
    }

    /** Null until start has run. */
    public static synchronized MParticle getInstance() {
        return instance;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void logEvent(MPEvent event) {
        loggedEvents.add(event);
        Log.d("MParticle", "logEvent: " + event);
    }

    public List<MPEvent> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }
}
