/*
 * Checked exception carrying an error code in a public field, with no message set.
 */
package com.lorvidex.connectcore.actions.exception.social;

public class SocialLoginException extends Exception {

    public String errorCode;

    public SocialLoginException(String errorCode) {
        this.errorCode = errorCode;
    }
}
