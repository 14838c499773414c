package com.lorvidex.confirmed.data.cache2;

/**
 * Holds only the cache; each run calls onBeforeWrite on that instance.
 */
final class CommitAction implements io.reactivex.c.a_2 {
    private final BaseCache cache;

    private CommitAction(BaseCache cache) {
        this.cache = cache;
    }

    public static io.reactivex.c.a_2 create(BaseCache cache) {
        return new CommitAction(cache);
    }

    @Override
    public void a() {
        cache.onBeforeWrite();
    }
}
