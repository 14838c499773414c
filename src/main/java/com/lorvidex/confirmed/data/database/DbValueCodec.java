/*
 * Static helpers for SQLite rows. They build qualified and comma-joined column names and read
 * cursor columns by name, with defaults for missing ones. They also turn objects into JSON text,
 * or JSON text passed through FileNameAliases, and back, using the Gson instance from the
 * application's component.
 */
package com.lorvidex.confirmed.data.database;

import android.database.Cursor;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.utils.security.FileNameAliases;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import javax.crypto.SecretKey;

/**
 * Helper functions to use with SQLite.
 */
@SuppressWarnings("unused")
public class DbValueCodec {

    /**
     * Fetched on every call, so the application instance must exist before any JSON helper runs.
     */
    private static Gson getGson() {
        return AdidasApplication.getInstance().getAppComponent().gson();
    }

    public static String qualify(String tableAlias, String column) {
        return tableAlias + "." + column;
    }

    /**
     * For example, join("id", "type") gives "id,type"; a single value gives itself, and no values
     * give an empty string.
     */
    public static String join(String... values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            builder.append(values[i]);
            if (i < values.length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static int getInt(Cursor cursor, String name) {
        int column = cursor.getColumnIndex(name);
        // getColumnIndex returns -1 for an unknown name, so a missing column reads as 0 here and
        // in getLong, and as null in getString, rather than throwing.
        if (column > -1) {
            return cursor.getInt(column);
        }
        return 0;
    }

    public static long getLong(Cursor cursor, String name) {
        int column = cursor.getColumnIndex(name);
        if (column > -1) {
            return cursor.getLong(column);
        }
        return 0;
    }

    public static String getString(Cursor cursor, String name) {
        int column = cursor.getColumnIndex(name);
        if (column > -1) {
            return cursor.getString(column);
        }
        return null;
    }

    public static String toJson(Object entity) {
        // A null entity stays null, so the column is stored as SQL NULL.
        return entity != null ? getGson().toJson(entity) : null;
    }

    public static String toEncryptedJson(Object entity, SecretKey key) {
        return entity != null ? FileNameAliases.encrypt(key, getGson().toJson(entity)) : null;
    }

    public static <T> T fromJson(String json, Class<T> entity) {
        return getGson().fromJson(json, entity);
    }

    public static <T> T fromJsonType(String json, TypeToken type) {
        return getGson().fromJson(json, type.getType());
    }

    public static <T> T fromEncryptedJson(String encryptedJson, Class<T> entity, SecretKey key) {
        String json = FileNameAliases.decrypt(key, encryptedJson);
        return getGson().fromJson(json, entity);
    }
}
