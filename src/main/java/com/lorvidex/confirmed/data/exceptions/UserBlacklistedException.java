/*
 * Checked exception with a fixed message and no cause or extra state.
 */
package com.lorvidex.confirmed.data.exceptions;

/** The user is blacklisted. */
public class UserBlacklistedException extends Exception {

    public UserBlacklistedException() {
        super("The user is blacklisted.");
    }
}
