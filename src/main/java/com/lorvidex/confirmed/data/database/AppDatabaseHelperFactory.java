package com.lorvidex.confirmed.data.database;

import android.content.Context;

import dagger.a.g;

public final class AppDatabaseHelperFactory implements dagger.a.d {
    private final dagger.b<AppDatabaseHelper> helperLazy;
    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object c() {
        return createHelper();
    }

    public AppDatabaseHelperFactory(dagger.b<AppDatabaseHelper> helperLazy, javax.a.a_2<Context> contextProvider) {
        // These asserts run only with assertions enabled; otherwise a null argument is stored as
        // is.
        assert helperLazy != null;
        this.helperLazy = helperLazy;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public AppDatabaseHelper createHelper() {
        // Constructs a new AppDatabaseHelper on every call, using the context the provider gives
        // at that moment.
        return g.a(helperLazy, new AppDatabaseHelper(contextProvider.c()));
    }

    public static dagger.a.d<AppDatabaseHelper> create(dagger.b<AppDatabaseHelper> helperLazy, javax.a.a_2<Context> contextProvider) {
        return new AppDatabaseHelperFactory(helperLazy, contextProvider);
    }
}
