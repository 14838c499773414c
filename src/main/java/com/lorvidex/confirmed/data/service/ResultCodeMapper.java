/*
 * A stateless singleton that unwraps each CacheEntry to its getValue result; the one instance from
 * getInstance is shared by every stream.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ResultCodeMapper implements Function {

    private static final ResultCodeMapper INSTANCE = new ResultCodeMapper();

    private ResultCodeMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object cacheEntry) {
        return ((CacheEntry) cacheEntry).getValue();
    }
}
