/*
 * An RxJava Function that hands each CacheEntry to AccountServiceImpl.unwrapResult with the bound
 * service, instead of reading getValue directly as the stateless extractors here do.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ResultMapper implements Function {
    private final AccountServiceImpl service;

    private ResultMapper(AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(AccountServiceImpl service) {
        return new ResultMapper(service);
    }

    @Override
    public Object apply(Object input) throws Exception {
        // Input must be a CacheEntry, or the cast throws.
        return AccountServiceImpl.unwrapResult(service, (CacheEntry) input);
    }
}
