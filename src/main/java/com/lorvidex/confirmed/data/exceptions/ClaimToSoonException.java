package com.lorvidex.confirmed.data.exceptions;

/** The claim came too soon. */
public class ClaimToSoonException extends Exception {

    public ClaimToSoonException() {
        super("The claim came too soon.");
    }
}
