package com.lorvidex.common.exception;

/**
 * Recognises an error in a response body and reads its message and code.
 */
public interface SupernovaExceptionParser {

    boolean hasError(String response);

    String getErrorMessage(String response);

    String getErrorCode(String response);
}
