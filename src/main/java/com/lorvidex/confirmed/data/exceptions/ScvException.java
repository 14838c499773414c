package com.lorvidex.confirmed.data.exceptions;

import com.lorvidex.confirmed.data.constants.ScvError;

/**
 * A failure of the sign-in service, classified as an ScvError. The condition code, when given,
 * names the string shown for it (for example "error_auth").
 */
public class ScvException extends Exception {

    private final ScvError scvError;
    private final String conditionCode;

    public ScvException(Throwable cause, ScvError scvError) {
        this(cause, scvError, null);
    }

    public ScvException(Throwable cause, ScvError scvError, String conditionCode) {
        super(conditionCode != null ? scvError + ": " + conditionCode : String.valueOf(scvError), cause);
        this.scvError = scvError;
        this.conditionCode = conditionCode;
    }

    public ScvError getScvError() {
        return scvError;
    }

    public String getConditionCode() {
        return conditionCode;
    }
}
