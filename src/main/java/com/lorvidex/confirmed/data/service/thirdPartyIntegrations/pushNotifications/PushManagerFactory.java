/*
 * Dagger factory that builds a new UaPushNotificationService on each get() call, reading a Context
 * and a DataManager from their providers at that moment rather than at construction.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications;

import android.content.Context;

import com.lorvidex.confirmed.data.DataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushManagerFactory implements Factory<UaPushNotificationService> {
    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    /**
     * Assertions are checked only when enabled at runtime, so a null provider can pass here and
     * fail later when createManager calls get() on it.
     */
    public PushManagerFactory(Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public UaPushNotificationService get() {
        return createManager();
    }

    public UaPushNotificationService createManager() {
        return new UaPushNotificationService(contextProvider.get(), dataManagerProvider.get());
    }

    public static Factory<UaPushNotificationService> create(Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new PushManagerFactory(contextProvider, dataManagerProvider);
    }
}
