package com.lorvidex.confirmed.data.exceptions;

/** A failed data manager request, with the name of the request and its parameters. */
public class DataManagerException extends Exception {

    private final String params;

    public DataManagerException(String message, Throwable cause, String params) {
        super(params == null ? message : message + " (" + params + ")", cause);
        this.params = params;
    }

    public String getParams() {
        return params;
    }
}
