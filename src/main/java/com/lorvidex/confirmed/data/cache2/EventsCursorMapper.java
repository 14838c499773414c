/*
 * Shared stateless mapper from an events cursor row to a ReleaseEvent via
 * ReleaseEventMapper.fromCursor. ReleaseEventsCache.load applies it with mapToList to each row the
 * events query returns.
 */
package com.lorvidex.confirmed.data.cache2;

import android.database.Cursor;

import com.lorvidex.confirmed.data.database.EntityMappers.ReleaseEventMapper;

final class EventsCursorMapper implements io.reactivex.functions.Function {
    private static final EventsCursorMapper instance = new EventsCursorMapper();

    private EventsCursorMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {return instance;}

    @Override public Object apply(Object value) {
        return ReleaseEventMapper.fromCursor((Cursor) value);
    }
}
