package com.lorvidex.scv.common.exception;

/**
 * An email of a request model is not a valid email address.
 */
public class WrongEmailFormatException extends Exception {

    public WrongEmailFormatException(String email) {
        super("Wrong email format: " + email);
    }
}
