/*
 * Adapts a BaseCache to an RxJava Action. Each run calls the cache's onAfterWrite hook, and create
 * is the only way to build one.
 */
package com.lorvidex.confirmed.data.cache2;

final class CloseAction implements io.reactivex.functions.Action {
    private final BaseCache cache;

    private CloseAction(BaseCache cache) {
        this.cache = cache;
    }

    public static io.reactivex.functions.Action create(BaseCache cache) {
        return new CloseAction(cache);
    }

    @Override
    public void run() {
        cache.onAfterWrite();
    }
}
