/*
 * Base of the blocking exceptions; subclasses pass their own message through the protected
 * constructor.
 */
package com.lorvidex.confirmed.data.exceptions;

/** The session is blocked. */
public class BlockingException extends Exception {

    public BlockingException() {
        super("The session is blocked.");
    }

    protected BlockingException(String message) {
        super(message);
    }
}
