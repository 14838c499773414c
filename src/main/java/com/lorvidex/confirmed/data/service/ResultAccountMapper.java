/*
 * Maps each AccountModel through the service's resultAccount method along with one CacheEntry
 * fixed at creation. The same entry is passed on every apply call, for every account emitted.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;
import io.reactivex.functions.Function;

final class ResultAccountMapper implements Function {

    private final AccountServiceImpl service;
    private final CacheEntry request;

    private ResultAccountMapper(final AccountServiceImpl service, final CacheEntry request) {
        this.service = service;
        this.request = request;
    }

    public static Function create(final AccountServiceImpl service, final CacheEntry request) {
        return new ResultAccountMapper(service, request);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.resultAccount(request, (AccountModel) o);
    }
}
