/*
 * Sends exceptions and log messages to Crashlytics through Fabric. Exceptions reported before
 * Fabric is initialized are queued and replayed in their original order when start() runs.
 * Messages logged before then are dropped.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import java.util.concurrent.LinkedBlockingQueue;

public class CrashlyticsErrorReporter implements ErrorReporter {

    private final Context context;
    /**
     * Created when the first early exception arrives and reset to null once start() has drained
     * it.
     */
    private LinkedBlockingQueue<Throwable> pendingExceptions;

    public CrashlyticsErrorReporter(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        // Init Fabric
        io.fabric.sdk.android.Fabric.with(context, new Crashlytics());

        // Report exceptions that were queued before Fabric was ready
        if (pendingExceptions != null) {
            // Each queued exception goes back through logException, in the order it was added.
            while (!pendingExceptions.isEmpty()) {
                logException(pendingExceptions.poll());
            }
            pendingExceptions = null;
        }
    }

    @Override
    public void logException(Throwable e) {
        if (io.fabric.sdk.android.Fabric.isInitialized() && CrashlyticsCore.getInstance() != null) {
            Crashlytics.logException(e);
        }
        else {
            if (pendingExceptions == null) {
                pendingExceptions = new LinkedBlockingQueue<>();
            }
            pendingExceptions.add(e);
        }
    }

    @Override
    public void logMessage(String message) {
        // Messages are not queued, so one sent before initialization is lost.
        if (io.fabric.sdk.android.Fabric.isInitialized() && CrashlyticsCore.getInstance() != null) {
            CrashlyticsCore.getInstance().log(message);
        }
    }
}
