package com.lorvidex.confirmed.data.exceptions;

/** The socket open date is missing. */
public class OpenSocketDateMissingException extends Exception {

    public OpenSocketDateMissingException() {
        super("The socket open date is missing.");
    }
}
