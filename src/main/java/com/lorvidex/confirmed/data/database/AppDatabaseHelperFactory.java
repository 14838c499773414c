/*
 * Dagger factory that builds a new AppDatabaseHelper from the provided Context on every get() and
 * then runs the members injector on it. The static create method wires the injector and the
 * Context provider into a new factory.
 */
package com.lorvidex.confirmed.data.database;

import android.content.Context;

import dagger.internal.MembersInjectors;

public final class AppDatabaseHelperFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<AppDatabaseHelper> membersInjector;
    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        return createHelper();
    }

    public AppDatabaseHelperFactory(dagger.MembersInjector<AppDatabaseHelper> membersInjector, javax.inject.Provider<Context> contextProvider) {
        // These null checks run only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public AppDatabaseHelper createHelper() {
        // The helper is constructed first from contextProvider.get(), then passed through
        // injectMembers, which returns it.
        return MembersInjectors.injectMembers(membersInjector, new AppDatabaseHelper(contextProvider.get()));
    }

    public static dagger.internal.Factory<AppDatabaseHelper> create(dagger.MembersInjector<AppDatabaseHelper> membersInjector, javax.inject.Provider<Context> contextProvider) {
        return new AppDatabaseHelperFactory(membersInjector, contextProvider);
    }
}
