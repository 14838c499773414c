/*
 * Reusable singleton function that returns the value stored in each CacheEntry it receives; any
 * input of another type fails with ClassCastException.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class PayloadUnwrapper implements Function {

    private static final PayloadUnwrapper INSTANCE = new PayloadUnwrapper();

    private PayloadUnwrapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object t) {
        return ((CacheEntry) t).getValue();
    }
}
