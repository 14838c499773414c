/*
 * Starts mParticle with a key and secret read from the app's KeyValueStore, then forwards events
 * to the running mParticle instance.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations;

import android.content.Context;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.mparticle.MPEvent;
import com.mparticle.MParticle;

/**
 * Sends analytics events to mParticle. start() must run before logEvent.
 */
public class MParticleTracker implements AnalyticsTracker {

    private final Context context;

    public MParticleTracker(Context context) {

        this.context = context;
    }

    @Override
    public void start() {
        // The application component must already be built, because the store is obtained through
        // AdidasApplication.
        KeyValueStore config = AdidasApplication.getInstance().getAppComponent().keyValueStore();

        MParticle.Environment environment = MParticle.Environment.Development;
        if ("prod".equals("prod")) {
            environment = MParticle.Environment.Production;
        }

        MParticle.start(
                context,
                MParticle.InstallType.AutoDetect,
                environment,
                config.getString("com.lorvidex.confirmed.mParticleKey"),
                config.getString("com.lorvidex.confirmed.mParticleSecret"));
    }

    @Override
    public void logEvent(MPEvent event) {
        // Relies on the instance that start() created through MParticle.start, which is why
        // start() has to run first.
        MParticle.getInstance().logEvent(event);
    }
}
