package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache2.CountryStore;

import io.reactivex.functions.Function;

/**
 * Binds a DataManager and a CountryStore, so each Throwable reaching this step goes to DataManager.resolveError
 * with that store.
 */
final class HandleFailure implements Function {
    private final DataManager manager;
    private final CountryStore store;

    private HandleFailure(DataManager manager, CountryStore store) {
        this.manager = manager;
        this.store = store;
    }

    public static Function create(DataManager manager, CountryStore store) {
        return new HandleFailure(manager, store);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.manager.resolveError((Throwable) obj, this.store.load().blockingGet());
    }

}
