package com.lorvidex.confirmed.data.cache2;

/**
 * Holds only the cache; each run passes the emitter to BaseCache.deleteAndNotify.
 */
final class DeleteEmitterAction implements io.reactivex.l {
    private final BaseCache cache;

    private DeleteEmitterAction(BaseCache cache) {
        this.cache = cache;
    }

    public static io.reactivex.l create(BaseCache cache) {
        return new DeleteEmitterAction(cache);
    }

    @Override
    public void a(io.reactivex.j emitter) throws Exception {
        BaseCache.deleteAndNotify(cache, emitter);
    }
}
