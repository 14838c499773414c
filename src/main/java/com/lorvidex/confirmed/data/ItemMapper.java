/*
 * Second flatMap step of PagedRequestMapper's join chain. It stores the joined event from the
 * server response through joinedEventRepo.addOrUpdate and then re-emits the same entry.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Passes each incoming entry to joinedEventRepo.addOrUpdate2 (AccountRepository.joinEvent) with the bound repository.
 */
final class ItemMapper implements Function {

    private final AccountRepository repository;

    private ItemMapper(AccountRepository repository) {
        this.repository = repository;
    }

    public static Function create(AccountRepository repository) {
        return new ItemMapper(repository);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The entry value is cast to a Response holding a JoinedEvent. toSingleDefault passes the
        // entry on only after the write completes, so the stored row replaces the one IndexMapper
        // just deleted.
        final CacheEntry entry = (CacheEntry) obj;
        return repository.joinedEventRepo.addOrUpdate(
                ((com.lorvidex.confirmed.data.domain.Response<com.lorvidex.confirmed.data.domain.JoinedEvent>) entry.getValue()).getData()).toSingleDefault(entry).toObservable();
    }
}
