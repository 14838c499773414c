package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.c.f;

/**
 * Stateless singleton that unwraps a CacheEntry to its value. A null entry throws
 * NullPointerException.
 */
final class ResultPayloadMapper implements f {

    private static final ResultPayloadMapper INSTANCE = new ResultPayloadMapper();

    private ResultPayloadMapper() {
    }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object cacheEntry) {
        return ((CacheEntry) cacheEntry).getValue();
    }
}
