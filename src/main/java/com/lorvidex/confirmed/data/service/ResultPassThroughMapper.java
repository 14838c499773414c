/*
 * Shared stateless Function that sends each CacheEntry to the static
 * AccountServiceImpl.passThroughResult and emits whatever that method returns, without inspecting
 * it.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import io.reactivex.functions.Function;

final class ResultPassThroughMapper implements Function {

    private static final ResultPassThroughMapper INSTANCE = new ResultPassThroughMapper();

    private ResultPassThroughMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return AccountServiceImpl.passThroughResult((CacheEntry) o);
    }
}
