/*
 * Error-recovery step for content-info requests: the store's cached value is loaded and passed to
 * resolveError together with the error.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache2.ContentInfoStore;

import io.reactivex.functions.Function;

/**
 * Counterpart of HandleFailure for a ContentInfoStore: each Throwable goes to DataManager.resolveError with
 * that store and manager.
 */
final class HandleContentInfoFailure implements Function {
    private final DataManager manager;
    private final ContentInfoStore store;

    private HandleContentInfoFailure(DataManager manager, ContentInfoStore store) {
        this.manager = manager;
        this.store = store;
    }

    public static Function create(DataManager manager, ContentInfoStore store) {
        return new HandleContentInfoFailure(manager, store);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // blockingGet waits on the calling thread for the store's load to finish before
        // resolveError runs.
        return this.manager.resolveError((Throwable) obj, this.store.load().blockingGet());
    }

}
