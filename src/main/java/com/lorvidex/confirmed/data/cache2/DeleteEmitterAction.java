/*
 * Adapter that turns a BaseCache into a Maybe source. create hides the concrete type, and what is
 * emitted is decided entirely by BaseCache.
 */
package com.lorvidex.confirmed.data.cache2;

/**
 * Holds only the cache; each run passes the emitter to BaseCache.emitCachedList.
 */
final class DeleteEmitterAction implements io.reactivex.MaybeOnSubscribe {
    private final BaseCache cache;

    private DeleteEmitterAction(BaseCache cache) {
        this.cache = cache;
    }

    public static io.reactivex.MaybeOnSubscribe create(BaseCache cache) {
        return new DeleteEmitterAction(cache);
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter emitter) throws Exception {
        BaseCache.emitCachedList(cache, emitter);
    }
}
