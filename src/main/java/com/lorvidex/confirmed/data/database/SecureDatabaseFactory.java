/*
 * Dagger factory that builds a new SecureDatabase from the current helper and Context providers on
 * each get(), so each call wraps the helper again and asks FileNameAliases for the key again.
 * create is the static entry point that wires the two providers in.
 */
package com.lorvidex.confirmed.data.database;

import android.content.Context;

public final class SecureDatabaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<AppDatabaseHelper> helperProvider;
    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        return createSecureDatabase();
    }

    public SecureDatabaseFactory(javax.inject.Provider<AppDatabaseHelper> helperProvider, javax.inject.Provider<Context> contextProvider) {
        // As in AppDatabaseHelperFactory, these checks run only with Java assertions enabled.
        assert helperProvider != null;
        this.helperProvider = helperProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public SecureDatabase createSecureDatabase() {
        return new SecureDatabase(helperProvider.get(), contextProvider.get());
    }

    public static dagger.internal.Factory<SecureDatabase> create(javax.inject.Provider<AppDatabaseHelper> helperProvider, javax.inject.Provider<Context> contextProvider) {
        return new SecureDatabaseFactory(helperProvider, contextProvider);
    }
}
