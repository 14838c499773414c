/*
 * ValuesProvider that builds the ContentValues for one release event row. It uses the event, the
 * cache entry's max age and stored time, and the store's location id. SaveReleaseEventAction hands
 * it to insertOrUpdateEvent.
 */
package com.lorvidex.confirmed.data.cache2;

import android.content.ContentValues;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.database.EntityMappers;

final class EventValuesProvider implements BaseEventDao.ValuesProvider {
    private final ReleaseEventStore store;
    private final ReleaseEvent event;
    private final CacheEntry entry;

    private EventValuesProvider(ReleaseEventStore store, ReleaseEvent event, CacheEntry entry) {
        this.store = store;
        this.event = event;
        this.entry = entry;
    }

    public static BaseEventDao.ValuesProvider create(ReleaseEventStore store, ReleaseEvent event, CacheEntry entry) {
        return new EventValuesProvider(store, event, entry);
    }

    @Override
    public ContentValues values(boolean forUpdate) {
        // forUpdate is ignored, so the update attempt and the insert fallback write the same
        // columns.
        return EntityMappers.ReleaseEventMapper.toContentValuesWithDetails(
                event, entry.getMaxAge(), entry.getStoredAt(), store.locationId);
    }
}
