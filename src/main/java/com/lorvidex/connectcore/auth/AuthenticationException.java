/*
 * Checked exception for authentication failures, built from either a cause or a message.
 */
package com.lorvidex.connectcore.auth;

public class AuthenticationException extends Exception {

    public AuthenticationException(Throwable e) {
        super(e);
    }

    public AuthenticationException(String msg) {
        super(msg);
    }

}
