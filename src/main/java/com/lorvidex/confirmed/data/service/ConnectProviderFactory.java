/*
 * A Dagger factory that builds a new ConnectProvider on every get or createConnectProvider call,
 * taking a Context and a KeyValueStore from its two providers at that moment. ConnectProvider
 * reads its configuration from the store in its constructor, so each instance reflects the values
 * stored when it was built.
 */
package com.lorvidex.confirmed.data.service;

import android.content.Context;

import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectProviderFactory implements Factory {
    private final Provider<Context> contextProvider;

    private final Provider<KeyValueStore> preferencesProvider;

    @Override
    public Object get() {
        return createConnectProvider();
    }

    public ConnectProviderFactory(Provider<Context> contextProvider,
                                  Provider<KeyValueStore> preferencesProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, at get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public ConnectProvider createConnectProvider() {
        // The store is read immediately: if the environment index entry is null, not a number
        // after its first character, or out of range, the ConnectProvider constructor throws here.
        return new ConnectProvider(
                contextProvider.get(),
                preferencesProvider.get()
        );
    }

    /**
     * Wraps the providers without resolving them, so nothing is read until get is called.
     */
    public static Factory<ConnectProvider> create(
            Provider<Context> contextProvider,
            Provider<KeyValueStore> preferencesProvider) {
        return new ConnectProviderFactory(contextProvider, preferencesProvider);
    }
}
