package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes both ids at creation and passes them, in that order, with each emitted AccountModel to
 * observeEventDetails (AccountRepository.observeEventsWithPickup).
 */
final class ForwardIntIntFunction implements Function {

    private final DataManager repository;
    private final int firstId;
    private final int secondId;

    private ForwardIntIntFunction(DataManager repository, int firstId, int secondId) {
        this.repository = repository;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    public static Function of(DataManager repository, int firstId, int secondId) {
        return new ForwardIntIntFunction(repository, firstId, secondId);
    }

    @Override
    public Object apply(Object o) throws Exception {
        final AccountModel user = (AccountModel) o;
        return repository.observeEventDetails(firstId, secondId, true)
                .map(entry -> new com.lorvidex.confirmed.data.cache.CacheEntry<>(android.support.v4.util.Pair.create(user, entry.getValue()), entry));
    }
}
