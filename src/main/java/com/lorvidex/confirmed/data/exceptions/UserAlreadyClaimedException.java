package com.lorvidex.confirmed.data.exceptions;

/** The user has already claimed. */
public class UserAlreadyClaimedException extends Exception {

    public UserAlreadyClaimedException() {
        super("The user has already claimed.");
    }
}
