package com.lorvidex.confirmed.data.service.thirdPartyIntegrations;

import com.mparticle.MPEvent;

/**
 * Analytics sink. start() comes before any logEvent call.
 */
public interface AnalyticsTracker {

    void start();

    void logEvent(MPEvent event);
}
