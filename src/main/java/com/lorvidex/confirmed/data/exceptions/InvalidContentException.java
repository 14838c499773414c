package com.lorvidex.confirmed.data.exceptions;

/** Downloaded content that failed validation. */
public class InvalidContentException extends Exception {

    public InvalidContentException(String message) {
        super(message);
    }
}
