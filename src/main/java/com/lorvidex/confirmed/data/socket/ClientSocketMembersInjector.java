/*
 * Dependency injector for the socket sync message handler. On each injection it fills the
 * handler's syncStore field with the app model from the provider.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.models.AppModel;

public final class ClientSocketMembersInjector implements dagger.MembersInjector<SocketSyncMessageHandler> {
    private final javax.inject.Provider<AppModel> modelProvider;

    public ClientSocketMembersInjector(final javax.inject.Provider<AppModel> modelProvider) {
        // Checked only when Java assertions are enabled.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static dagger.MembersInjector<SocketSyncMessageHandler> create(final javax.inject.Provider<AppModel> modelProvider) {
        return new ClientSocketMembersInjector(modelProvider);
    }

    @Override
    public void injectMembers(final SocketSyncMessageHandler instance) {
        // A null handler fails fast with a descriptive NullPointerException, before any field is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.syncStore = modelProvider.get();
    }
}
