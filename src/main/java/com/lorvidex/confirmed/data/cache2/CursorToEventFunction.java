/*
 * Shared stateless Function that maps a query cursor to a release event cache entry through
 * ReleaseEventMapper. ReleaseEventStore.mapToEntry uses it.
 */
package com.lorvidex.confirmed.data.cache2;

import android.database.Cursor;

import com.lorvidex.confirmed.data.database.EntityMappers;

final class CursorToEventFunction implements io.reactivex.functions.Function {

    private static final CursorToEventFunction instance = new CursorToEventFunction();

    private CursorToEventFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object cursor) {
        // The argument must be a Cursor, or the cast throws.
        return EntityMappers.ReleaseEventMapper.fromCursor((Cursor) cursor);
    }
}
