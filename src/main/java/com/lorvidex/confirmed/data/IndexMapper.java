package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Binds the repository and one index, which joinedEventRepo.deleteById receives unchanged for every entry.
 */
final class IndexMapper implements Function {

    private final AccountRepository repository;
    private final int index;

    private IndexMapper(AccountRepository repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public static Function create(AccountRepository repository, int index) {
        return new IndexMapper(repository, index);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-CacheEntry item fails this cast.
        return repository.joinedEventRepo.deleteById(index).toSingleDefault((CacheEntry) obj).toObservable();
    }
}
