/*
 * Base for repositories that keep rows in the "events" table of the database taken from a
 * SecureDatabase. Subclasses pass a ValuesProvider to insertOrUpdateEvent. It tries an update by
 * id first and falls back to an insert when no row matched.
 */
package com.lorvidex.confirmed.data.cache2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.repository.ResourceRepository;
import com.lorvidex.confirmed.data.database.SecureDatabase;

abstract class BaseEventDao<T> implements ResourceRepository<T> {
    protected final com.squareup.sqlbrite2.BriteDatabase database;

    BaseEventDao(SecureDatabase secureDatabase) {
        this.database = secureDatabase.getDatabase();
    }

    protected void insertOrUpdateEvent(int id, ValuesProvider provider) {
        final String idString = String.valueOf(id);

        // update first
        final int rows = database.update("events", provider.values(true), SQLiteDatabase.CONFLICT_REPLACE, "id = ?", idString);

        // Zero updated rows means no row with this id exists yet, so the insert path runs. The
        // provider is then called with forUpdate false.
        if (rows == 0) {
            // insert
            Logger.logDebug("Inserting new event row: " + idString);
            database.insert("events", provider.values(false), SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            Logger.logDebug("Updating event row: " + idString);
        }
    }

    protected interface ValuesProvider {
        ContentValues values(boolean forUpdate);
    }
}
