/*
 * A Dagger factory that creates a new AccountServiceImpl on each get or createService call,
 * drawing one instance from each of its seven providers at that moment. The static create only
 * stores the providers, so no dependency is resolved until get runs. Because each call builds a
 * separate service, any state an AccountServiceImpl keeps is not shared between two instances made
 * here.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.cache2.EventSelectedLocationTable;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    /**
     * Typed as the SessionStore interface, so the service depends only on that contract;
     * ConnectProvider is one implementation of it.
     */
    private final Provider<SessionStore> connectProvider;

    private final Provider<AppModel> appModelProvider;

    /**
     * This provider and settingsProvider have the same KeyValueStore type and differ only by
     * position, so swapping them in the constructor or in createService would compile and silently
     * hand the service the wrong store.
     */
    private final Provider<KeyValueStore> preferencesProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<KeyValueStore> settingsProvider;

    private final Provider<JoinedEventsDao> eventRepositoryProvider;

    private final Provider<EventSelectedLocationTable> selectedLocationTableProvider;

    @Override
    public Object get() {
        return createService();
    }

    public ServiceFactory(
            Provider<SessionStore> connectProvider,
            Provider<AppModel> appModelProvider,
            Provider<KeyValueStore> preferencesProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<KeyValueStore> settingsProvider,
            Provider<JoinedEventsDao> eventRepositoryProvider,
            Provider<EventSelectedLocationTable> selectedLocationTableProvider) {
        // These asserts are checked only when assertions are enabled; without them a null provider
        // is accepted and fails later, at get.
        assert connectProvider != null;
        this.connectProvider = connectProvider;
        assert appModelProvider != null;
        this.appModelProvider = appModelProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert eventRepositoryProvider != null;
        this.eventRepositoryProvider = eventRepositoryProvider;
        assert selectedLocationTableProvider != null;
        this.selectedLocationTableProvider = selectedLocationTableProvider;
    }

    public AccountServiceImpl createService() {
        // Arguments must follow AccountServiceImpl's constructor order exactly. They are evaluated
        // left to right, so any side effects of the providers' get calls happen in this order.
        return new AccountServiceImpl(
                connectProvider.get(),
                appModelProvider.get(),
                preferencesProvider.get(),
                dataManagerProvider.get(),
                settingsProvider.get(),
                eventRepositoryProvider.get(),
                selectedLocationTableProvider.get()
        );
    }

    /**
     * Returns the factory typed as Factory<AccountServiceImpl>, with the seven providers kept
     * unresolved.
     */
    public static Factory<AccountServiceImpl> create(
            Provider<SessionStore> connectProvider,
            Provider<AppModel> appModelProvider,
            Provider<KeyValueStore> preferencesProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<KeyValueStore> settingsProvider,
            Provider<JoinedEventsDao> eventRepositoryProvider,
            Provider<EventSelectedLocationTable> selectedLocationTableProvider) {
        return new ServiceFactory(
                connectProvider,
                appModelProvider,
                preferencesProvider,
                dataManagerProvider,
                settingsProvider,
                eventRepositoryProvider,
                selectedLocationTableProvider
        );
    }
}
