package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Binds one position that joinedEventRepo.deleteById receives unchanged for every entry.
 */
final class PositionMapper implements Function {

    private final AccountRepository repository;
    private final int position;

    private PositionMapper(AccountRepository repository, int position) {
        this.repository = repository;
        this.position = position;
    }

    public static Function create(AccountRepository repository, int position) {
        return new PositionMapper(repository, position);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-CacheEntry item fails this cast.
        return repository.joinedEventRepo.deleteById(position).toObservable();
    }
}
