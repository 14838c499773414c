package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Bound to one DataManager; receives the whole CacheEntry, not its value, and returns the result
 * of storing its joined events (AccountRepository.getAuthenticatedUser).
 */
final class ApplyFilter implements Function {
    private final DataManager manager;

    private ApplyFilter(DataManager manager) {
        this.manager = manager;
    }

    public static Function create(DataManager manager) {
        return new ApplyFilter(manager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final CacheEntry entry = (CacheEntry) obj;
        return this.manager.joinedEventRepo.addOrUpdateAll(
                ((com.lorvidex.confirmed.data.domain.BaseResponse<com.lorvidex.confirmed.data.domain.AuthenticateUserResponse>) entry.getValue()).getData().getEvents(), false)
                .toSingleDefault(entry).toObservable();
    }

}
