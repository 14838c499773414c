package com.lorvidex.confirmed.data.cache2;

import io.reactivex.b_2;
import io.reactivex.d_2;

/**
 * Captures a cache and three entities at create time and hands them, in the same order, to
 * BaseCache.replaceEntities on every run.
 */
final class ReplaceEntitiesAction implements d_2 {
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
     * Returns the interface type, so callers depend only on d_2.
     */
    public static d_2 create(BaseCache cache,
            BaseCache.Identifiable first, BaseCache.Identifiable second, BaseCache.Identifiable third) {
        return new ReplaceEntitiesAction(cache, first, second, third);
    }

    @Override
    public void a(b_2 emitter) throws Exception {
        BaseCache.replaceEntities(cache, first, second, third, emitter);
    }
}
