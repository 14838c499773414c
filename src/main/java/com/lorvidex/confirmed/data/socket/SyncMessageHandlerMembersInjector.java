/*
 * Dependency injector for the sync message handler. On each injection it writes a connection and a
 * joined-events store from its two providers into the handler's fields.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;

public final class SyncMessageHandlerMembersInjector implements dagger.MembersInjector<SyncMessageHandler> {
    private final javax.inject.Provider<Navigator> clientProvider;
    private final javax.inject.Provider<JoinedEventsDao> repositoryProvider;

    public SyncMessageHandlerMembersInjector(
            final javax.inject.Provider<Navigator> clientProvider,
            final javax.inject.Provider<JoinedEventsDao> repositoryProvider) {
        // These null checks take effect only when Java assertions are enabled.
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<SyncMessageHandler> create(
            final javax.inject.Provider<Navigator> clientProvider,
            final javax.inject.Provider<JoinedEventsDao> repositoryProvider) {
        return new SyncMessageHandlerMembersInjector(clientProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(final SyncMessageHandler instance) {
        // A null handler is rejected with an explicit NullPointerException before any field is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.connection = clientProvider.get();
        instance.eventRepository = repositoryProvider.get();
    }
}
