package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.database.SecureDatabase;

/**
 * Creates an initializes an instance of {@link JoinedEventsDao}.
 */
public final class CacheFactory implements dagger.a.d {

    private final dagger.b<JoinedEventsDao> membersInjector;
    private final javax.a.a_2<SecureDatabase> dbProvider;

    @Override
    public Object c() {
        return newInstance();
    }

    /**
     * assert checks run only when Java assertions are enabled; otherwise null arguments are stored
     * without complaint.
     */
    public CacheFactory(dagger.b<JoinedEventsDao> membersInjector, javax.a.a_2<SecureDatabase> dbProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dbProvider != null;
        this.dbProvider = dbProvider;
    }

    /**
     * Builds a new JoinedEventsDao on every call; nothing is kept between calls.
     */
    public JoinedEventsDao newInstance() {
        return dagger.a.g.a(membersInjector, new JoinedEventsDao(dbProvider.c()));
    }

    public static dagger.a.d<JoinedEventsDao> create(dagger.b<JoinedEventsDao> membersInjector,
                                                     javax.a.a_2<SecureDatabase> dbProvider) {
        return new CacheFactory(membersInjector, dbProvider);
    }
}
