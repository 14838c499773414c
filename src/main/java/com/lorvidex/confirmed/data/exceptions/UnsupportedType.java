package com.lorvidex.confirmed.data.exceptions;

/** A server value of a type the app does not handle. */
public class UnsupportedType extends Exception {

    public UnsupportedType(String message) {
        super(message);
    }
}
