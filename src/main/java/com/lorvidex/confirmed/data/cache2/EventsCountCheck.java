package com.lorvidex.confirmed.data.cache2;

import android.database.Cursor;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.database.SecureDatabase;

import io.reactivex.b_2;
import io.reactivex.d_2;

import java.util.Calendar;

final class EventsCountCheck implements d_2 {
    private final SecureDatabase secureDatabase;

    private EventsCountCheck(SecureDatabase secureDatabase) {
        this.secureDatabase = secureDatabase;
    }

    public static d_2 create(SecureDatabase secureDatabase) {
        return new EventsCountCheck(secureDatabase);
    }

    @Override public void a(b_2 emitter) throws Exception {
        Cursor cursor = null;
        try {
            cursor = secureDatabase.getDatabase()
                    .a("SELECT COUNT(*) FROM events");
            // Fewer than 100 rows ends the check without deleting anything. If the count query
            // returns no row, the cleanup still runs.
            if (cursor.moveToFirst() && cursor.getInt(0) < 100) {
                emitter.g_();
                return;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        final Calendar cal = Calendar.getInstance();
        // Rows whose reservation_date is before this cutoff and whose local_order is NULL are
        // deleted; the cutoff is bound as epoch milliseconds in a string.
        cal.add(Calendar.MONTH, -6);
        final int count = secureDatabase.getDatabase()
                .b("events", "reservation_date < ? AND local_order IS NULL",
                        String.valueOf(cal.getTime().getTime()));
        Logger.logDebug("Removed old database entries: " + count);
        emitter.g_();
    }
}
