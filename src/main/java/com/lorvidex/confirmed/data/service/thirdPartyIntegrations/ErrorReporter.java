package com.lorvidex.confirmed.data.service.thirdPartyIntegrations;

/**
 * Reports errors to a crash service. Call start() before relying on logMessage; logException may also be
 * called earlier.
 */
public interface ErrorReporter {
    void start();
    void logMessage(String message);
    void logException(Throwable e);
}
