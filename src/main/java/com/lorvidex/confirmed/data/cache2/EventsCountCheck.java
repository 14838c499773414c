/*
 * Prunes the events table in the background for ReleaseEventsCache.clearOldEntries. It counts the
 * rows and completes at once when there are fewer than 100. Otherwise it deletes rows reserved
 * more than six months ago whose local_order is NULL, logs how many went, and completes.
 */
package com.lorvidex.confirmed.data.cache2;

import android.database.Cursor;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.database.SecureDatabase;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.Calendar;

final class EventsCountCheck implements CompletableOnSubscribe {
    private final SecureDatabase secureDatabase;

    private EventsCountCheck(SecureDatabase secureDatabase) {
        this.secureDatabase = secureDatabase;
    }

    public static CompletableOnSubscribe create(SecureDatabase secureDatabase) {
        return new EventsCountCheck(secureDatabase);
    }

    @Override public void subscribe(CompletableEmitter emitter) throws Exception {
        Cursor cursor = null;
        try {
            cursor = secureDatabase.getDatabase()
                    .query("SELECT COUNT(*) FROM events");
            // If the count query returns no row, moveToFirst is false and pruning goes ahead
            // anyway.
            if (cursor.moveToFirst() && cursor.getInt(0) < 100) {
                emitter.onComplete();
                return;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -6);
        // The cutoff is now minus six calendar months, in epoch milliseconds. Rows with
        // local_order 0 are not NULL, so this delete keeps them.
        final int count = secureDatabase.getDatabase()
                .delete("events", "reservation_date < ? AND local_order IS NULL",
                        String.valueOf(cal.getTime().getTime()));
        Logger.logDebug("Removed old database entries: " + count);
        emitter.onComplete();
    }
}
