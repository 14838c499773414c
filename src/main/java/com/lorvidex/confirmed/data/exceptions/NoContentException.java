package com.lorvidex.confirmed.data.exceptions;

/** The server returned no content. */
public class NoContentException extends Exception {

    public NoContentException() {
        super("The server returned no content.");
    }
}
