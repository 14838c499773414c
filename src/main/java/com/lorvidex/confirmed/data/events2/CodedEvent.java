/*
 * Event pairing an integer code with an int value, which the parent IntegerValueEvent stores
 * boxed.
 */
package com.lorvidex.confirmed.data.events2;

/**
 * Событие с кодом и целочисленным значением
 */

public class CodedEvent extends IntegerValueEvent {

    private final int code;

    public CodedEvent(int code, int value) {
        super(value);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
