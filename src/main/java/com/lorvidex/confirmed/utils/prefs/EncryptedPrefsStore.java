/*
 * Implements KeyValueStore over a private SharedPreferences file. Every string value passes
 * through FileNameAliases.encrypt on write and decrypt on read, using the supplied SecretKey. Keys
 * are stored as given, and booleans are stored as strings through putString and getString.
 */
package com.lorvidex.confirmed.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

import javax.crypto.SecretKey;

import com.lorvidex.confirmed.utils.security.FileNameAliases;

public class EncryptedPrefsStore implements KeyValueStore {

    private final SharedPreferences prefs;
    private final SecretKey secretKey;

    /**
     * Uses the default preferences file name, and subclasses choose another through the
     * three-argument constructor.
     */
    public EncryptedPrefsStore(SecretKey secretKey, Context context) {
        this(secretKey, context, "Adidas");
    }

    public EncryptedPrefsStore(SecretKey secretKey, Context context, String prefsName) {
        this.secretKey = secretKey;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key) {
        // A missing key comes back as the empty default, which maps to null without calling
        // decrypt.
        String encrypted = prefs.getString(key, "");
        return !TextUtils.isEmpty(encrypted) ? FileNameAliases.decrypt(secretKey, encrypted) : null;
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, FileNameAliases.encrypt(secretKey, value)).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String encrypted = getString(key);
        // Only a decrypted value equal to "true" yields true; anything else, including a missing
        // key, yields defaultValue.
        return "true".equals(encrypted) ? true : defaultValue;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        putString(key, value ? "true" : "");
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public boolean clear() {
        // commit() writes synchronously and returns whether it succeeded, unlike the apply() calls
        // elsewhere.
        return prefs.edit().clear().commit();
    }

    @Override
    public Map<String, ?> getAll() {
        // Returns the entries as stored, so string values are in their encrypted form, not plain
        // text.
        return prefs.getAll();
    }
}
