/*
 * Reactive mapping step that merges each cached release-events page with the user model through
 * joinedEventMerger and returns the merge as an Observable.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Maps each CacheEntry to the result of joinedEventMerger.mapReleaseEventsPage; any other input throws ClassCastException.
 */
final class ForwardFunction implements Function {

    private final DataManager repository;

    private ForwardFunction(DataManager repository) {
        this.repository = repository;
    }

    public static Function of(DataManager repository) {
        return new ForwardFunction(repository);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The user model is read on every call, so each page is merged with the current one.
        return repository.joinedEventMerger.mapReleaseEventsPage((CacheEntry) o, repository.getUserModel()).toObservable();
    }
}
