package com.lorvidex.confirmed.data;

import java.util.concurrent.Callable;

/**
 * Stateless Callable with one shared instance; exceptions from building the empty EmailAccount entry reach the caller of
 * call.
 */
final class LoadCachedState implements Callable {
    private static final LoadCachedState INSTANCE = new LoadCachedState();

    private LoadCachedState() {
    }

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() throws Exception {
        return io.reactivex.Maybe.just(new com.lorvidex.confirmed.data.cache.CacheEntry<>(new com.lorvidex.confirmed.data.models.EmailAccount(), true));
    }

}
