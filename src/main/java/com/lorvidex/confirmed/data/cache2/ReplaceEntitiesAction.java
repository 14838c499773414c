package com.lorvidex.confirmed.data.cache2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Captures a cache and three entities at create time and hands them, in the same order, to
 * BaseCache.addOrUpdateRow on every run.
 */
final class ReplaceEntitiesAction implements CompletableOnSubscribe {
    private final BaseCache cache;
    private final BaseCache.Identifiable first;
    private final BaseCache.Identifiable second;
    private final BaseCache.Identifiable third;

    private ReplaceEntitiesAction(BaseCache cache, BaseCache.Identifiable first,
            BaseCache.Identifiable second, BaseCache.Identifiable third) {
        this.cache = cache;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Returns the interface type, so callers depend only on CompletableOnSubscribe.
     */
    public static CompletableOnSubscribe create(BaseCache cache,
            BaseCache.Identifiable first, BaseCache.Identifiable second, BaseCache.Identifiable third) {
        return new ReplaceEntitiesAction(cache, first, second, third);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        BaseCache.addOrUpdateRow(cache, first, second, third, emitter);
    }
}
