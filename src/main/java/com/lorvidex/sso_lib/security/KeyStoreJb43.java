package com.lorvidex.sso_lib.security;

/**
 * Key store of Android 4.3, whose put takes the owner uid and flags: the key is kept for this app
 * and encrypted.
 */
public class KeyStoreJb43 extends KeyStore {

    private static final int UID_SELF = -1;
    private static final int FLAG_ENCRYPTED = 1;

    protected KeyStoreJb43() {
    }

    public static KeyStore getInstance() {
        return new KeyStoreJb43();
    }

    @Override
    public boolean put(String key, byte[] value) {
        return Boolean.TRUE.equals(call("put", new Class<?>[]{String.class, byte[].class, int.class, int.class},
                key, value, UID_SELF, FLAG_ENCRYPTED));
    }
}
