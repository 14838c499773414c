package com.lorvidex.confirmed.data.exceptions;

/** A newer app version is required. */
public class NewVersionRequiredException extends BlockingException {

    public NewVersionRequiredException() {
        super("A newer app version is required.");
    }
}
