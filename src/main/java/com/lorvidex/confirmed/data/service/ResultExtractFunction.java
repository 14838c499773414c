package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.c.f;

/**
 * Hands each CacheEntry to extractResult. An item of another type fails the cast with
 * ClassCastException.
 */
final class ResultExtractFunction implements f {

    private final AccountServiceImpl service;

    private ResultExtractFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static f create(AccountServiceImpl service) {
        return new ResultExtractFunction(service);
    }

    @Override
    public Object a(Object cacheEntry) throws Exception {
        return service.extractResult((CacheEntry) cacheEntry);
    }
}
