/*
 * IntegerValueEvent subtype with no extra state; its boxed value passes unchanged upward.
 */
package com.lorvidex.confirmed.data.events2;

public class IntegerEventWrapper extends IntegerValueEvent {
    public IntegerEventWrapper(Integer boxedValue) {
        super(boxedValue);
    }
}
