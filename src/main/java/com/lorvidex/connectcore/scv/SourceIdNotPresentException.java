/*
 * Unchecked exception offering the four standard RuntimeException constructors, each passing its
 * message and cause straight through, so throwing it needs no throws clause.
 */
package com.lorvidex.connectcore.scv;

public class SourceIdNotPresentException extends RuntimeException  {

    public SourceIdNotPresentException() {
        super();
    }

    public SourceIdNotPresentException(String message) {
        super(message);
    }

    public SourceIdNotPresentException(String message, Throwable cause) {
        super(message, cause);
    }

    public SourceIdNotPresentException(Throwable cause) {
        super(cause);
    }
}
