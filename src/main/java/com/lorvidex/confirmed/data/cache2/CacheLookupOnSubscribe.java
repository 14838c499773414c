package com.lorvidex.confirmed.data.cache2;

final class CacheLookupOnSubscribe<T extends BaseCache.Identifiable> implements io.reactivex.l {
    private final BaseCache<T> cache;
    private final int id;

    private CacheLookupOnSubscribe(BaseCache<T> cache, int id) {
        this.cache = cache;
        this.id = id;
    }

    public static io.reactivex.l create(BaseCache cache, int id) {
        return new CacheLookupOnSubscribe(cache, id);
    }

    @Override public void a(io.reactivex.j emitter) throws Exception {
        // Completes without an item before the first full load; after that, emits the cached entry
        // or a wrapped null.
        BaseCache.emitCached(cache, id, emitter);
    }
}
