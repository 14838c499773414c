/*
 * IntegerValueEvent subtype adding nothing; the boxed value goes straight to the parent.
 */
package com.lorvidex.confirmed.data.events2;

public class IntegerEventFrom extends IntegerValueEvent {
    public IntegerEventFrom(Integer boxedValue) {
        super(boxedValue);
    }
}
