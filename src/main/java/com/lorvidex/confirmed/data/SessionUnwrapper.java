/*
 * Stateless singleton that maps each CacheEntry to the value it holds, reusing one instance; any
 * input of another type fails with ClassCastException.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class SessionUnwrapper implements Function {

    private static final SessionUnwrapper INSTANCE = new SessionUnwrapper();

    private SessionUnwrapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object t) {
        return ((CacheEntry) t).getValue();
    }
}
