package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Binds an index that eventLocationRepo.deleteById receives unchanged for every entry.
 */
final class IndexedRepoMapper implements Function {

    private final AccountRepository repository;
    private final int index;

    private IndexedRepoMapper(AccountRepository repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public static Function create(AccountRepository repository, int index) {
        return new IndexedRepoMapper(repository, index);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-CacheEntry item fails this cast.
        return repository.eventLocationRepo.deleteById(index).toObservable();
    }
}
