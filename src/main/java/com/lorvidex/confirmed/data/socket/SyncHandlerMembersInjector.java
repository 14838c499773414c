/*
 * Dependency injector for the claim-update handler. On each injection it takes a value from each
 * of its three providers and writes it into the handler's connection, reservation store and claim
 * repository fields.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;

public final class SyncHandlerMembersInjector implements dagger.MembersInjector<ClaimUpdateHandler> {
    private final javax.inject.Provider<Navigator> clientProvider;
    private final javax.inject.Provider<JoinedEventsDao> repositoryProvider;
    private final javax.inject.Provider<DataManager> claimRepositoryProvider;

    public SyncHandlerMembersInjector(
            final javax.inject.Provider<Navigator> clientProvider,
            final javax.inject.Provider<JoinedEventsDao> repositoryProvider,
            final javax.inject.Provider<DataManager> claimRepositoryProvider) {
        // Null providers are caught here only when Java assertions are enabled. Otherwise they
        // fail on their first use in injectMembers.
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert claimRepositoryProvider != null;
        this.claimRepositoryProvider = claimRepositoryProvider;
    }

    public static dagger.MembersInjector<ClaimUpdateHandler> create(
            final javax.inject.Provider<Navigator> clientProvider,
            final javax.inject.Provider<JoinedEventsDao> repositoryProvider,
            final javax.inject.Provider<DataManager> claimRepositoryProvider) {
        return new SyncHandlerMembersInjector(clientProvider, repositoryProvider, claimRepositoryProvider);
    }

    @Override
    public void injectMembers(final ClaimUpdateHandler instance) {
        // Rejecting a null handler before any write means no field is ever left half-filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.connection = clientProvider.get();
        // The joined-events store is written into the field named reservationService.
        instance.reservationService = repositoryProvider.get();
        // claimRepository receives the DataManager from claimRepositoryProvider.
        instance.claimRepository = claimRepositoryProvider.get();
    }
}
