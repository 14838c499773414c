package com.lorvidex.sso_lib.security;

/**
 * Key store of Android 4.4 and later; same calls as 4.3.
 */
public class KeyStoreKk extends KeyStoreJb43 {

    protected KeyStoreKk() {
    }

    public static KeyStore getInstance() {
        return new KeyStoreKk();
    }
}
