/*
 * Shared stateless mapper that turns a cursor row into a Page via PageMapper.fromCursor.
 * MapRowsFunction passes it to asRows when ReleaseEventsCache.load reads the events_page_data row.
 */
package com.lorvidex.confirmed.data.cache2;

import android.database.Cursor;

import com.lorvidex.confirmed.data.database.EntityMappers.PageMapper;

final class CursorToPageDataFunction implements io.reactivex.functions.Function {
    private static final CursorToPageDataFunction instance = new CursorToPageDataFunction();

    private CursorToPageDataFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {return instance;}

    @Override public Object apply(Object value) {
        return PageMapper.fromCursor((Cursor) value);
    }
}
