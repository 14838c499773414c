/*
 * Dagger factory that creates a new EventMapper on each get call from four injected providers. It
 * asks each provider for its value at that moment. The field names do not describe their types, so
 * the constructor's parameter order is what wires them.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.SocketDataManager;
import com.lorvidex.confirmed.data.cache2.EventSelectedLocationTable;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.data.models.AppModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseRepositoryFactory implements Factory
{
    private final Provider<AppModel> sessionProvider;
    private final Provider<JoinedEventsDao> cacheProvider;
    private final Provider<EventSelectedLocationTable> apiProvider;
    private final Provider<SocketDataManager> socketManagerProvider;


    public ReleaseRepositoryFactory(Provider<AppModel> sessionProvider,
                                    Provider<JoinedEventsDao> cacheProvider,
                                    Provider<EventSelectedLocationTable> apiProvider,
                                    Provider<SocketDataManager> socketManagerProvider)
    {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored,
        // and get then fails with NullPointerException.
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert socketManagerProvider != null;
        this.socketManagerProvider = socketManagerProvider;
    }


    @Override
    public EventMapper get()
    {
        // Values pass to EventMapper in this order: AppModel, JoinedEventsDao,
        // EventSelectedLocationTable, SocketDataManager. Each call yields a fresh mapper, while
        // whether the provided values are shared depends on the providers.
        return new EventMapper(sessionProvider.get(), cacheProvider.get(), apiProvider.get(), socketManagerProvider.get());
    }


    /**
     * Static creator returning a new factory, equivalent to calling the constructor with the same
     * four providers.
     */
    public static Factory<EventMapper> create(Provider<AppModel> sessionProvider, Provider<JoinedEventsDao> cacheProvider, Provider<EventSelectedLocationTable> apiProvider, Provider<SocketDataManager> socketManagerProvider)
    {
        return new ReleaseRepositoryFactory(sessionProvider, cacheProvider, apiProvider, socketManagerProvider);
    }
}
