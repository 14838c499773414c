package com.lorvidex.confirmed.data.cache2;

import io.reactivex.b_2;
import io.reactivex.d_2;

/**
 * Captures the cache and row id; each run passes both and the emitter to BaseCache.saveRow.
 */
final class SaveRowAction implements d_2 {
    private final BaseCache cache;
    private final int id;

    private SaveRowAction(BaseCache cache, int id) {
        this.cache = cache;
        this.id = id;
    }

    public static d_2 create(BaseCache cache, int id) {
        return new SaveRowAction(cache, id);
    }

    @Override
    public void a(b_2 emitter) throws Exception {
        BaseCache.saveRow(cache, id, emitter);
    }
}
