package com.lorvidex.confirmed.data.cache2;

/**
 * Holds only the cache; each run calls onAfterRead on that instance.
 */
final class ClearAction implements io.reactivex.c.a_2 {
    private final BaseCache cache;

    private ClearAction(BaseCache cache) {
        this.cache = cache;
    }

    public static io.reactivex.c.a_2 create(BaseCache cache) {
        return new ClearAction(cache);
    }

    @Override
    public void a() {
        cache.onAfterRead();
    }
}
