/*
 * Defines the key-value operations shared by the encrypted stores and the plain, manifest-backed
 * SharedPrefsStore.
 */
package com.lorvidex.confirmed.utils.prefs;

import java.util.Map;

public interface KeyValueStore {

    String getString(String key);

    void putString(String key, String value);

    boolean getBoolean(String key, boolean defValue);

    void putBoolean(String key, boolean value);

    void remove(String key);

    boolean contains(String key);

    boolean clear();

    Map<String, ?> getAll();
}
