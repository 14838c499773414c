/*
 * Maps EventSelectedLocation entities to the events_selected_location table, which pairs an event
 * id with a location id. BaseCache drives when reads and writes happen, and this subclass supplies
 * only the table-specific SQL and cursor mapping. The cache flag is off, and the add-or-update
 * path is refused, so changes go through insert and delete.
 */
package com.lorvidex.confirmed.data.cache2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvidex.confirmed.data.domain.EventSelectedLocation;
import com.lorvidex.confirmed.data.database.DbValueCodec;
import com.lorvidex.confirmed.data.database.EntityMappers;
import com.lorvidex.confirmed.data.database.SecureDatabase;

import java.util.Locale;

public class EventSelectedLocationTable extends BaseCache<EventSelectedLocation> {
    // region Constants
    private final static String TABLE_NAME = "events_selected_location";
    // endregion

    @Override
    protected boolean isCacheEnabled() {
        // Returning false switches BaseCache's cache flag off for this table.
        return false;
    }

    @Override
    protected EventSelectedLocation createEmpty() {
        return new EventSelectedLocation();
    }

    EventSelectedLocationTable(SecureDatabase secureDatabase) {
        super(secureDatabase);
    }

    @Override
    protected long insert(com.squareup.sqlbrite2.BriteDatabase db, EventSelectedLocation entity) {
        ContentValues dbValues = EntityMappers.EventSelectedLocationMapper.toContentValues(entity);
        // CONFLICT_REPLACE makes an insert that clashes on a unique or primary key replace the
        // existing row instead of failing.
        return db.insert(TABLE_NAME, dbValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected long addOrUpdate(com.squareup.sqlbrite2.BriteDatabase database, EventSelectedLocation oldItem, EventSelectedLocation newItem) {
        // Any caller reaching the add-or-update path for this table gets an IllegalStateException.
        throw new IllegalStateException("Not supported");
    }

    @Override
    protected void deleteAll(com.squareup.sqlbrite2.BriteDatabase db) {
        db.delete(TABLE_NAME, null);
    }

    @Override
    protected void deleteRowById(com.squareup.sqlbrite2.BriteDatabase db, int id) {
        // Rows are matched on event_id, so the id passed in is an event id, and every row with
        // that event_id is removed.
        db.delete(TABLE_NAME, "event_id = ?", String.valueOf(id));
    }

    @Override
    protected String tableName() {
        return TABLE_NAME;
    }

    @Override
    protected String selectAllQuery() {
        String columns = DbValueCodec.join(
                "event_id",
                "location_id"
        );

        // Locale.US keeps formatting independent of the device locale. The result is SELECT with
        // the joined columns FROM events_selected_location.
        return String.format(Locale.US, "SELECT %1$s FROM %2$s", columns, TABLE_NAME);
    }

    @Override
    protected EventSelectedLocation fromCursor(Cursor cursor) {
        return EntityMappers.EventSelectedLocationMapper.fromCursor(cursor);
    }

}
