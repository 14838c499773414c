package com.lorvidex.confirmed.data.database;

import android.content.Context;

public final class SecureDatabaseFactory implements dagger.a.d {
    private final javax.a.a_2<AppDatabaseHelper> helperProvider;
    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object c() {
        return createSecureDatabase();
    }

    public SecureDatabaseFactory(javax.a.a_2<AppDatabaseHelper> helperProvider, javax.a.a_2<Context> contextProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider is stored and
        // fails later, in createSecureDatabase.
        assert helperProvider != null;
        this.helperProvider = helperProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * Builds a new SecureDatabase, including a new key lookup, on every call.
     */
    public SecureDatabase createSecureDatabase() {
        return new SecureDatabase(helperProvider.c(), contextProvider.c());
    }

    public static dagger.a.d<SecureDatabase> create(javax.a.a_2<AppDatabaseHelper> helperProvider, javax.a.a_2<Context> contextProvider) {
        return new SecureDatabaseFactory(helperProvider, contextProvider);
    }
}
