package com.lorvidex.confirmed.data.cache2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Captures the cache and row id; each run passes both and the emitter to BaseCache.deleteRow.
 */
final class SaveRowAction implements CompletableOnSubscribe {
    private final BaseCache cache;
    private final int id;

    private SaveRowAction(BaseCache cache, int id) {
        this.cache = cache;
        this.id = id;
    }

    public static CompletableOnSubscribe create(BaseCache cache, int id) {
        return new SaveRowAction(cache, id);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        BaseCache.deleteRow(cache, id, emitter);
    }
}
