package com.lorvidex.sso_lib.security;

import java.lang.reflect.Method;

/**
 * Key storage in the platform key store daemon (android.security.KeyStore, reached by reflection as
 * it is not public API). Where the platform has none of these calls, state() is UNINITIALIZED and
 * the callers fall back to their own storage.
 */
public class KeyStore {

    public enum State { UNLOCKED, LOCKED, UNINITIALIZED }

    public static final int NO_ERROR = 1;
    public static final int SYSTEM_ERROR = 4;

    private final Object mPlatformKeyStore;
    private int mError = NO_ERROR;

    protected KeyStore() {
        Object keyStore = null;
        try {
            keyStore = Class.forName("android.security.KeyStore").getMethod("getInstance").invoke(null);
        } catch (Throwable t) {
            mError = SYSTEM_ERROR;
        }
        mPlatformKeyStore = keyStore;
    }

    public static KeyStore getInstance() {
        return new KeyStore();
    }

    public State state() {
        Object state = call("state", new Class<?>[0]);
        if (state != null) {
            for (State s : State.values()) {
                if (s.name().equals(state.toString())) {
                    return s;
                }
            }
        }
        return State.UNINITIALIZED;
    }

    public byte[] get(String key) {
        return (byte[]) call("get", new Class<?>[]{String.class}, key);
    }

    public boolean put(String key, byte[] value) {
        return Boolean.TRUE.equals(call("put", new Class<?>[]{String.class, byte[].class}, key, value));
    }

    public int getLastError() {
        Object error = call("getLastError", new Class<?>[0]);
        return error instanceof Integer ? (Integer) error : mError;
    }

    /**
     * Calls the platform key store; null when it or the method is missing or the call fails.
     */
    protected Object call(String name, Class<?>[] types, Object... args) {
        if (mPlatformKeyStore == null) {
            mError = SYSTEM_ERROR;
            return null;
        }
        try {
            Method method = mPlatformKeyStore.getClass().getMethod(name, types);
            return method.invoke(mPlatformKeyStore, args);
        } catch (Throwable t) {
            mError = SYSTEM_ERROR;
            return null;
        }
    }
}
