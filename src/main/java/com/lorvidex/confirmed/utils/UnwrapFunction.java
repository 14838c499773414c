/*
 * Stateless RxJava mapping function, shared as one instance, that unwraps a CacheEntry into its
 * stored value.
 */
package com.lorvidex.confirmed.utils;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class UnwrapFunction implements Function {

    private static final UnwrapFunction INSTANCE = new UnwrapFunction();

    private UnwrapFunction() {
    }

    public static Function getInstance(){
        return INSTANCE;
    }

    @Override
    public Object apply(Object t) {
        // Any input that is not a CacheEntry throws ClassCastException.
        return ((CacheEntry) t).getValue();
    }
}
