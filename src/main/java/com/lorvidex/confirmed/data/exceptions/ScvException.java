package com.lorvidex.confirmed.data.exceptions;

import com.lorvidex.confirmed.data.constants.ScvError;

/** A failure of the sign-in service, classified as an ScvError. */
public class ScvException extends Exception {

    private final ScvError scvError;

    public ScvException(Throwable cause, ScvError scvError) {
        this(cause, scvError, null);
    }

    public ScvException(Throwable cause, ScvError scvError, String message) {
        super(message != null ? message : String.valueOf(scvError), cause);
        this.scvError = scvError;
    }

    public ScvError getScvError() {
        return scvError;
    }
}
