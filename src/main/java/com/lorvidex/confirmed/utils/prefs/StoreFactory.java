/*
 * A Dagger Factory that builds a new SharedPrefsStore from the provided Context on every get(),
 * with no instance cached.
 */
package com.lorvidex.confirmed.utils.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreFactory implements Factory<SharedPrefsStore> {

    private final Provider<Context> contextProvider;

    public StoreFactory(Provider<Context> contextProvider) {
        // Checked only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPrefsStore get() {
        return createStore();
    }

    public SharedPrefsStore createStore() {
        return new SharedPrefsStore(contextProvider.get());
    }

    public static Factory<SharedPrefsStore> create(Provider<Context> contextProvider) {
        return new StoreFactory(contextProvider);
    }
}
