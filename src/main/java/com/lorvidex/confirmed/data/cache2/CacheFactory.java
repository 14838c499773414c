/*
 * Dagger factory that builds a JoinedEventsDao from the SecureDatabase supplied by a provider and
 * runs the members injector on it before returning it. get and newInstance build a fresh instance
 * on every call, and create is the static way to obtain a factory.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.database.SecureDatabase;

/**
 * Creates an initializes an instance of {@link JoinedEventsDao}.
 */
public final class CacheFactory implements dagger.internal.Factory {

    private final dagger.MembersInjector<JoinedEventsDao> membersInjector;
    private final javax.inject.Provider<SecureDatabase> dbProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public CacheFactory(dagger.MembersInjector<JoinedEventsDao> membersInjector, javax.inject.Provider<SecureDatabase> dbProvider) {
        // These asserts only run when Java assertions are enabled; without them a null argument is
        // stored and only fails later, when newInstance uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dbProvider != null;
        this.dbProvider = dbProvider;
    }

    public JoinedEventsDao newInstance() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new JoinedEventsDao(dbProvider.get()));
    }

    public static dagger.internal.Factory<JoinedEventsDao> create(dagger.MembersInjector<JoinedEventsDao> membersInjector,
                                                     javax.inject.Provider<SecureDatabase> dbProvider) {
        return new CacheFactory(membersInjector, dbProvider);
    }
}
