/*
 * Shared mapping step that returns the value held in each CacheEntry; the instance holds no state,
 * so one object serves every stream.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ValueOfResult implements Function {
    private static final ValueOfResult INSTANCE = new ValueOfResult();

    private ValueOfResult() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((CacheEntry) obj).getValue();
    }

}
