/*
 * Checked exception that carries a SignUpError, with that error's string form as its message.
 */
package com.lorvidex.confirmed.data.exceptions;

import com.lorvidex.confirmed.data.constants.SignUpError;

/** A failed sign-up, classified as a SignUpError. */
public class SignUpException extends Exception {

    private final SignUpError signUpError;

    public SignUpException(Throwable cause, SignUpError signUpError) {
        // String.valueOf gives the message "null" when no SignUpError is passed.
        super(String.valueOf(signUpError), cause);
        this.signUpError = signUpError;
    }

    public SignUpError getSignUpError() {
        return signUpError;
    }
}
