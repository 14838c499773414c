/*
 * Maps one cursor row to a model through the owning cache's fromCursor. QueryAllCallable applies
 * it with mapToList, so each subclass decides how columns become a T.
 */
package com.lorvidex.confirmed.data.cache2;

import android.database.Cursor;

final class CursorToEntityFunction<T extends BaseCache.Identifiable> implements io.reactivex.functions.Function {
    private final BaseCache<T> cache;

    private CursorToEntityFunction(BaseCache<T> cache) {
        this.cache = cache;
    }

    public static io.reactivex.functions.Function create(BaseCache cache) {
        return new CursorToEntityFunction(cache);
    }

    @Override public Object apply(Object value) {
        return cache.fromCursor((Cursor) value);
    }
}
