/*
 * Converts each incoming cache entry with the event merger's mapReleaseEvent for the repository's
 * current user.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Passes each incoming entry to joinedEventMerger.mapReleaseEvent with the bound repository.
 */
final class RepositoryMapper implements Function {

    private final AccountRepository repository;

    private RepositoryMapper(AccountRepository repository) {
        this.repository = repository;
    }

    public static Function create(AccountRepository repository) {
        return new RepositoryMapper(repository);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // getUserModel is called once per entry, so a user change between entries is picked up.
        // The merger's result becomes an observable for flatMap.
        return repository.joinedEventMerger.mapReleaseEvent((CacheEntry) obj, repository.getUserModel()).toObservable();
    }
}
