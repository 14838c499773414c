package com.lorvidex.confirmed.data.cache2;

import android.database.Cursor;

import com.lorvidex.confirmed.data.database.PageMapper;

/**
 * Stateless, so one shared instance is reused; the input must be a Cursor, otherwise the cast
 * throws.
 */
final class CursorToPageDataFunction implements io.reactivex.c.f {
    private static final CursorToPageDataFunction instance = new CursorToPageDataFunction();

    private CursorToPageDataFunction() {
    }

    public static io.reactivex.c.f getInstance() {return instance;}

    @Override public Object a(Object value) {
        return PageMapper.fromCursor((Cursor) value);
    }
}
