package com.lorvidex.sso_lib.exceptions;

/**
 * A call needs the user's access token and none is stored.
 */
public class NoTokenPresentException extends Exception {

    public NoTokenPresentException() {
        super("No access token present");
    }
}
