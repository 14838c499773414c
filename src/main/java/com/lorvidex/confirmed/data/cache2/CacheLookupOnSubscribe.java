/*
 * Lets observeById try the in-memory cache first through BaseCache.emitCached. It emits a wrapped
 * entry, possibly null, once the cache has loaded, and otherwise completes empty so the database
 * query runs.
 */
package com.lorvidex.confirmed.data.cache2;

final class CacheLookupOnSubscribe<T extends BaseCache.Identifiable> implements io.reactivex.MaybeOnSubscribe {
    private final BaseCache<T> cache;
    private final int id;

    private CacheLookupOnSubscribe(BaseCache<T> cache, int id) {
        this.cache = cache;
        this.id = id;
    }

    public static io.reactivex.MaybeOnSubscribe create(BaseCache cache, int id) {
        return new CacheLookupOnSubscribe(cache, id);
    }

    @Override public void subscribe(io.reactivex.MaybeEmitter emitter) throws Exception {
        BaseCache.emitCached(cache, id, emitter);
    }
}
