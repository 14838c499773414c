package com.lorvidex.scv.common.exception;

/**
 * A date of a request model is not in the format the SCV service takes.
 */
public class WrongDateFormatException extends Exception {

    public WrongDateFormatException(String date) {
        super("Wrong date format: " + date);
    }
}
