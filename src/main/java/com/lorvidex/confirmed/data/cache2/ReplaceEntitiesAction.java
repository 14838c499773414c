package com.lorvidex.confirmed.data.cache2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Captures a cache and three entities at create time and hands them, in the same order, to
 * BaseCache.addOrUpdateRow on every run.
 */
final class ReplaceEntitiesAction implements CompletableOnSubscribe {
    private final BaseCache cache;
    private final BaseCache.Identifiable found;
    private final BaseCache.Identifiable blank;
    private final BaseCache.Identifiable model;

    private ReplaceEntitiesAction(BaseCache cache, BaseCache.Identifiable found,
            BaseCache.Identifiable blank, BaseCache.Identifiable model) {
        this.cache = cache;
        this.found = found;
        this.blank = blank;
        this.model = model;
    }

    /**
     * Returns the interface type, so callers depend only on CompletableOnSubscribe.
     */
    public static CompletableOnSubscribe create(BaseCache cache,
            BaseCache.Identifiable found, BaseCache.Identifiable blank, BaseCache.Identifiable model) {
        return new ReplaceEntitiesAction(cache, found, blank, model);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        BaseCache.addOrUpdateRow(cache, found, blank, model, emitter);
    }
}
