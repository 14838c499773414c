package com.lorvidex.confirmed.data;

import java.util.concurrent.Callable;

/**
 * Stateless Callable; any exception from building the empty AccountModel entry reaches the caller of call.
 */
final class LoadDefaults implements Callable {
    private static final LoadDefaults INSTANCE = new LoadDefaults();

    private LoadDefaults() {
    }

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() throws Exception {
        return io.reactivex.Maybe.just(new com.lorvidex.confirmed.data.cache.CacheEntry<>(new com.lorvidex.confirmed.data.models.AccountModel(), true));
    }

}
