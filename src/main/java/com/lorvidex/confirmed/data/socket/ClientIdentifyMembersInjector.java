/*
 * Dependency injector for the client-identify handler. On each injection it takes a value from
 * each of its three providers and writes it into the handler's connection, event store and captcha
 * store fields.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.captcha.CaptchaRepository;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;

public final class ClientIdentifyMembersInjector implements dagger.MembersInjector<ClientIdentifyHandler> {
    private final javax.inject.Provider<Navigator> clientProvider;
    private final javax.inject.Provider<JoinedEventsDao> repositoryProvider;
    private final javax.inject.Provider<CaptchaRepository> captchaStoreProvider;

    public ClientIdentifyMembersInjector(
            final javax.inject.Provider<Navigator> clientProvider,
            final javax.inject.Provider<JoinedEventsDao> repositoryProvider,
            final javax.inject.Provider<CaptchaRepository> captchaStoreProvider) {
        // These asserts reject null providers only when Java assertions are enabled. Otherwise a
        // null provider fails later, on its first get in injectMembers.
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert captchaStoreProvider != null;
        this.captchaStoreProvider = captchaStoreProvider;
    }

    public static dagger.MembersInjector<ClientIdentifyHandler> create(
            final javax.inject.Provider<Navigator> clientProvider,
            final javax.inject.Provider<JoinedEventsDao> repositoryProvider,
            final javax.inject.Provider<CaptchaRepository> captchaStoreProvider) {
        return new ClientIdentifyMembersInjector(clientProvider, repositoryProvider, captchaStoreProvider);
    }

    @Override
    public void injectMembers(final ClientIdentifyHandler instance) {
        // A null handler is rejected up front with an explicit message, before any field write
        // could fail.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so whether handlers share instances depends on how the
        // providers are scoped.
        instance.connection = clientProvider.get();
        instance.eventRepository = repositoryProvider.get();
        instance.captchaStore = captchaStoreProvider.get();
    }
}
