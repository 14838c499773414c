/*
 * Writes one page of release events for ReleaseEventsCache.save in a single transaction. It resets
 * local_order to 0 on every event that had a non-zero value, and replaces this page's
 * events_page_data row with the entry's pagination, stored time and max age. It then inserts or
 * updates each event with its 1-based position. An exception skips markSuccessful, rolls
 * everything back and leaves subscribe before onComplete.
 */
package com.lorvidex.confirmed.data.cache2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.Pagination;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.domain.ReleaseEventsResponse;
import com.lorvidex.confirmed.data.database.EntityMappers.PageMapper;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class SaveEventsOnSubscribe implements CompletableOnSubscribe {
    private final ReleaseEventsCache cache;
    private final CacheEntry entry;

    private SaveEventsOnSubscribe(final ReleaseEventsCache cache, final CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    public static CompletableOnSubscribe create(ReleaseEventsCache cache, CacheEntry entry) {
        return new SaveEventsOnSubscribe(cache, entry);
    }

    @Override public void subscribe(CompletableEmitter emitter) throws Exception {
        final com.squareup.sqlbrite2.BriteDatabase.Transaction transaction = cache.database.newTransaction();
        try {
            // reset the list position of previously stored events
            final ContentValues values = new ContentValues();
            values.put("local_order", 0);
            // Setting 0 rather than NULL keeps these rows out of load, which skips local_order 0,
            // and also out of EventsCountCheck's delete, which only removes rows where local_order
            // is NULL.
            cache.database.update("events", values, "local_order != 0");

            final long ttl = entry.getMaxAge();
            final long storedAt = entry.getStoredAt();
            final ReleaseEventsResponse response = (ReleaseEventsResponse) entry.getValue();

            final Pagination pagination = response.getPagination();
            final Page data = new Page(pagination, storedAt, ttl);
            // With CONFLICT_REPLACE, a row that clashes with a unique or primary key is replaced
            // instead of failing the insert.
            cache.database.insert("events_page_data", PageMapper.toContentValues(cache.page, data), SQLiteDatabase.CONFLICT_REPLACE);
            // Positions start at 1, so no listed event gets the 0 that marks events outside the
            // list; three events get 1, 2 and 3.
            int position = 1;
            for (final ReleaseEvent event : response.getData()) {
                cache.insertOrUpdateEvent(event.getId(),
                        EventContentValuesProvider.create(cache, event, position++));
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        // Reached only when the try block did not throw. Otherwise the exception leaves subscribe,
        // and Completable.create passes it to the subscriber as an error.
        emitter.onComplete();
    }
}
