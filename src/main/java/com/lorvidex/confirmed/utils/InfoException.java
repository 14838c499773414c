/*
 * Checked exception carrying an optional message and no cause.
 */
package com.lorvidex.confirmed.utils;

public class InfoException extends Exception {

    public InfoException() {
    }

    public InfoException(String detailMessage) {
        super(detailMessage);
    }
}
