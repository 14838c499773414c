/*
 * First flatMap step of PagedRequestMapper's join chain. Once the join response arrives, it
 * deletes the stored joined event for the bound id and then re-emits the same response entry.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Binds the repository and one event id, which joinedEventRepo.deleteById receives unchanged for every entry.
 */
final class IndexMapper implements Function {

    private final AccountRepository repository;
    private final int eventId;

    private IndexMapper(AccountRepository repository, int eventId) {
        this.repository = repository;
        this.eventId = eventId;
    }

    public static Function create(AccountRepository repository, int eventId) {
        return new IndexMapper(repository, eventId);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // toSingleDefault makes completion of the delete emit the incoming entry, so ItemMapper
        // still receives the server response. A failed delete errors the stream instead.
        return repository.joinedEventRepo.deleteById(eventId).toSingleDefault((CacheEntry) obj).toObservable();
    }
}
