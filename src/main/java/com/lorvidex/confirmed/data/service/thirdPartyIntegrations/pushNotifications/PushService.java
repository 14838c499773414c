/*
 * Contract for a push service that is prepared by a single setup call.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications;

public interface PushService {
        void setUp();
    }
