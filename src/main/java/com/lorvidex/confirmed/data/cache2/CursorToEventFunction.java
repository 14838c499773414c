package com.lorvidex.confirmed.data.cache2;

import android.database.Cursor;

import com.lorvidex.confirmed.data.database.EntityMappers;

/**
 * Stateless, so one shared instance serves every query.
 */
final class CursorToEventFunction implements io.reactivex.c.f {

    private static final CursorToEventFunction instance = new CursorToEventFunction();

    private CursorToEventFunction() {
    }

    public static io.reactivex.c.f getInstance() {
        return instance;
    }

    @Override
    public Object a(Object cursor) {
        return EntityMappers.ReleaseEventMapper.fromCursor((Cursor) cursor);
    }
}
