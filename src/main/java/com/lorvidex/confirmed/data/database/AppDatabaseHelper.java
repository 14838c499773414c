/*
 * Creates the app's SQLite schema in the file confirmed.db at version 1, with tables for the user,
 * events, event page data, joined events and each event's selected location. onCreate builds all
 * five tables and the index inside one transaction. onUpgrade has an empty body, so opening the
 * file at a higher version changes nothing in the schema.
 */
package com.lorvidex.confirmed.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class AppDatabaseHelper extends SQLiteOpenHelper {
    AppDatabaseHelper(final Context context) {
        super(context, "confirmed.db", null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // The transaction is marked successful only after every statement has run; if any execSQL
        // throws, endTransaction in finally rolls it back and no partial schema remains.
        db.beginTransaction();
        try {
            db.execSQL("CREATE TABLE user (euci TEXT PRIMARY KEY, ua_channel_id TEXT, account TEXT, profile TEXT, adidas_account TEXT, addresses TEXT, verified_phone_number TEXT, max_age TEXT NOT NULL, last_modified TEXT NOT NULL ); ");

            db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY, type TEXT, sign_up_deadline_date TEXT, reservation_date TEXT, retail_intro_date TEXT, info_link TEXT, finished INTEGER, countries TEXT, client_types TEXT, product_model TEXT, release_locations TEXT, metrics TEXT, max_age_details TEXT, last_modified_details TEXT, local_order INTEGER, local_details_location_id INTEGER, local_page INTEGER, FOREIGN KEY (local_page) REFERENCES events_page_data(page) ); ");
            // Composite index on events over id and local_details_location_id.
            db.execSQL("CREATE INDEX location_id_index ON events (id, local_details_location_id);");

            db.execSQL("CREATE TABLE events_page_data (page INTEGER PRIMARY KEY,pagination TEXT,max_age TEXT NOT NULL,last_modified TEXT NOT NULL ); ");

            // event_id is the primary key, which is what makes JoinedEventsDao's CONFLICT_REPLACE
            // inserts replace the row of an existing event.
            db.execSQL("CREATE TABLE joined_events (event_id INTEGER PRIMARY KEY, location_id INTEGER, size_id INTEGER, release_location TEXT, socket_location TEXT, socket_reservation TEXT, captcha TEXT,claim TEXT,waiting_list INTEGER,socket_error_reason INTEGER, closed INTEGER ); ");

            db.execSQL("CREATE TABLE events_selected_location (event_id INTEGER PRIMARY KEY, location_id INTEGER ); ");

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }
}
