package com.lorvidex.confirmed.data.cache2;

/**
 * Holds only the cache; each run calls onAfterWrite on that instance.
 */
final class CloseAction implements io.reactivex.c.a_2 {
    private final BaseCache cache;

    private CloseAction(BaseCache cache) {
        this.cache = cache;
    }

    public static io.reactivex.c.a_2 create(BaseCache cache) {
        return new CloseAction(cache);
    }

    @Override
    public void a() {
        cache.onAfterWrite();
    }
}
