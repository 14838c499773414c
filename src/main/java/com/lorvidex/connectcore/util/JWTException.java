/*
 * Checked exception thrown by JWTUtil for malformed tokens or a missing claim; every constructor
 * just forwards to Exception.
 */
package com.lorvidex.connectcore.util;

public class JWTException extends Exception {
    public JWTException() { }

    public JWTException(String message) {
        super(message);
    }

    public JWTException(String message, Throwable cause) {
        super(message, cause);
    }

    public JWTException(Throwable cause) {
        super(cause);
    }
}
