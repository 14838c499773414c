package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.c.f;

/**
 * Stateless singleton that unwraps a CacheEntry to its value. A null entry throws
 * NullPointerException.
 */
final class ResultItemMapper implements f {

    private static final ResultItemMapper INSTANCE = new ResultItemMapper();

    private ResultItemMapper() {
    }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object cacheEntry) {
        return ((CacheEntry) cacheEntry).getValue();
    }
}
