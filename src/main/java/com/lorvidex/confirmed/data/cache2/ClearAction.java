/*
 * Adapts a BaseCache to an RxJava Action. Each run calls the cache's onAfterRead hook, and create
 * is the only way to build one.
 */
package com.lorvidex.confirmed.data.cache2;

final class ClearAction implements io.reactivex.functions.Action {
    private final BaseCache cache;

    private ClearAction(BaseCache cache) {
        this.cache = cache;
    }

    public static io.reactivex.functions.Action create(BaseCache cache) {
        return new ClearAction(cache);
    }

    @Override
    public void run() {
        cache.onAfterRead();
    }
}
