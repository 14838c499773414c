/*
 * Broadcast action names built from this class's canonical name plus a suffix.
 */
package com.lorvidex.confirmed.data.constants;

public class Broadcasts {

    private static final String CLASS = Broadcasts.class.getCanonicalName();
    /**
     * Resolves to "com.lorvidex.confirmed.data.constants.Broadcasts.loginStateChange".
     */
    public static final String LOGIN_STATE_CHANGE = CLASS + ".loginStateChange";
}
