/*
 * Adapts a BaseCache to an RxJava Action. Each run calls the cache's onBeforeWrite hook, and
 * create is the only way to build one.
 */
package com.lorvidex.confirmed.data.cache2;

final class CommitAction implements io.reactivex.functions.Action {
    private final BaseCache cache;

    private CommitAction(BaseCache cache) {
        this.cache = cache;
    }

    public static io.reactivex.functions.Action create(BaseCache cache) {
        return new CommitAction(cache);
    }

    @Override
    public void run() {
        cache.onBeforeWrite();
    }
}
