/*
 * Extracts the value held by a CacheEntry through one shared, stateless instance; a non-CacheEntry
 * input throws ClassCastException at the cast.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class OfferUnwrapper implements Function {

    private static final OfferUnwrapper INSTANCE = new OfferUnwrapper();

    private OfferUnwrapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object t) {
        return ((CacheEntry) t).getValue();
    }
}
