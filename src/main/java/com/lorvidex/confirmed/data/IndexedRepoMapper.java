/*
 * Third flatMap step of PagedRequestMapper's join chain: it deletes the stored selected location
 * for the bound event id.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Binds an event id that eventLocationRepo.deleteById receives unchanged for every entry.
 */
final class IndexedRepoMapper implements Function {

    private final AccountRepository repository;
    private final int eventId;

    private IndexedRepoMapper(AccountRepository repository, int eventId) {
        this.repository = repository;
        this.eventId = eventId;
    }

    public static Function create(AccountRepository repository, int eventId) {
        return new IndexedRepoMapper(repository, eventId);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Unlike IndexMapper, the incoming entry is not passed on. Downstream receives only what
        // the delete's observable emits, and RangeAction runs when it completes.
        return repository.eventLocationRepo.deleteById(eventId).toObservable();
    }
}
