/*
 * Checked exception that can carry an HTTP status, an error code and details, and reports the
 * wrapped exception's message when built around one.
 */
package com.lorvidex.common.exception;

public class SupernovaException extends Exception {

    private Exception cause;

    public int httpStatus;
    public String errorCode;
    public String details;

    public SupernovaException() {
    }

    public SupernovaException(String message) {
        super(message);
    }

    public SupernovaException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public SupernovaException(Exception cause) {
        super(cause);
        this.cause = cause;
    }

    /**
     * Returns this so the status can be set inline, e.g. new
     * SupernovaException(msg).setHttpCode(404).
     */
    public SupernovaException setHttpCode(int httpCode) {
        this.httpStatus = httpCode;
        return this;
    }

    public boolean hasCause(){
        return cause != null;
    }

    @Override
    public String getMessage() {
        // With a cause, the cause's own message is returned, which may be null, instead of the
        // cause's toString that super(cause) stores.
        return hasCause() ? cause.getMessage() : super.getMessage();
    }
}
