/*
 * Immutable event holding a primitive int; unlike IntegerValueEvent, not a BaseEvent.
 */
package com.lorvidex.confirmed.data.events2;

public class IntValueEvent {
    private final int value;

    public IntValueEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
