/*
 * Singleton RxJava Function that turns a CacheEntry into its stored value; any other input fails
 * with ClassCastException.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ResponseUnwrapper implements Function {
    private static final ResponseUnwrapper instance = new ResponseUnwrapper();

    private ResponseUnwrapper() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object cacheEntry) {
        return ((CacheEntry) cacheEntry).getValue();
    }
}
