/*
 * Supplies the ContentValues for one release event on demand, for BaseEventDao's
 * insertOrUpdateEvent. It binds the event, its 1-based position in the saved list and the page of
 * the owning ReleaseEventsCache, and the caller chooses whether local fields are included.
 */
package com.lorvidex.confirmed.data.cache2;

import android.content.ContentValues;

import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.database.EntityMappers.ReleaseEventMapper;

final class EventContentValuesProvider implements BaseEventDao.ValuesProvider {
    private final ReleaseEventsCache cache;
    private final ReleaseEvent event;
    private final int position;

    private EventContentValuesProvider(ReleaseEventsCache cache, ReleaseEvent event, int position) {
        this.cache = cache;
        this.event = event;
        this.position = position;
    }

    public static BaseEventDao.ValuesProvider create(ReleaseEventsCache cache, ReleaseEvent event, int position) {
        return new EventContentValuesProvider(cache, event, position);
    }

    @Override public ContentValues values(boolean includeLocalFields) {
        // cache.page is read when values is called, not when the provider is created.
        return ReleaseEventMapper.toContentValues(event, cache.page, position, includeLocalFields);
    }
}
