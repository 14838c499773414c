/*
 * Unlike the stateless CacheEntry mappers, this Function delegates each CacheEntry to the bound
 * service's extractResult. For that reason, create builds one instance per service.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ResultExtractFunction implements Function {

    private final AccountServiceImpl service;

    private ResultExtractFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(AccountServiceImpl service) {
        return new ResultExtractFunction(service);
    }

    @Override
    public Object apply(Object cacheEntry) throws Exception {
        return service.extractResult((CacheEntry) cacheEntry);
    }
}
