package com.lorvidex.confirmed.data.exceptions;

/** A non-successful HTTP response, with its status code. */
public class NetworkException extends Exception {

    private final int statusCode;

    public NetworkException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
