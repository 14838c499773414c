/*
 * Passes the service instance itself, a captured name and each CacheEntry to the static
 * AccountServiceImpl.namedRequest. The service is an argument here rather than the call target,
 * because that method is static.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import io.reactivex.functions.Function;

final class NamedRequestMapper implements Function {

    private final AccountServiceImpl service;
    private final String name;

    private NamedRequestMapper(final AccountServiceImpl service, final String name) {
        this.service = service;
        this.name = name;
    }

    public static Function create(final AccountServiceImpl service, final String name) {
        return new NamedRequestMapper(service, name);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return AccountServiceImpl.namedRequest(service, name, (CacheEntry) o);
    }
}
