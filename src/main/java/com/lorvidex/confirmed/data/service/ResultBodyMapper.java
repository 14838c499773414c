/*
 * A stateless singleton Function that emits each CacheEntry's getValue result; a non-CacheEntry
 * input throws ClassCastException and a null value fails the stream.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ResultBodyMapper implements Function {

    private static final ResultBodyMapper INSTANCE = new ResultBodyMapper();

    private ResultBodyMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object cacheEntry) {
        return ((CacheEntry) cacheEntry).getValue();
    }
}
