/*
 * Passes freshly read rows and a target id to BaseCache.cacheAllAndEmit on subscription. The rows
 * refill the in-memory cache unless it was cleared during the read, and the matching entry, or a
 * wrapped null, is emitted.
 */
package com.lorvidex.confirmed.data.cache2;

import java.util.List;

final class PutListOnSubscribe<T extends BaseCache.Identifiable> implements io.reactivex.MaybeOnSubscribe {
    private final BaseCache<T> cache;
    private final List<T> items;
    private final int id;

    private PutListOnSubscribe(BaseCache<T> cache, List<T> items, int id) {
        this.cache = cache;
        this.items = items;
        this.id = id;
    }

    public static io.reactivex.MaybeOnSubscribe create(BaseCache cache, List items, int id) {
        return new PutListOnSubscribe(cache, items, id);
    }

    @Override public void subscribe(io.reactivex.MaybeEmitter emitter) throws Exception {
        BaseCache.cacheAllAndEmit(cache, items, id, emitter);
    }
}
