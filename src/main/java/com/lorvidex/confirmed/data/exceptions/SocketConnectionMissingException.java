package com.lorvidex.confirmed.data.exceptions;

/** The socket connection is missing. */
public class SocketConnectionMissingException extends Exception {

    public SocketConnectionMissingException() {
        super("The socket connection is missing.");
    }
}
