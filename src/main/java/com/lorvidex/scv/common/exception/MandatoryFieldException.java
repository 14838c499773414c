package com.lorvidex.scv.common.exception;

/**
 * A request model misses a field the SCV service requires.
 */
public class MandatoryFieldException extends Exception {

    private final String mFieldName;

    public MandatoryFieldException(String fieldName) {
        super("Mandatory field is missing: " + fieldName);
        mFieldName = fieldName;
    }

    public String getFieldName() {
        return mFieldName;
    }
}
