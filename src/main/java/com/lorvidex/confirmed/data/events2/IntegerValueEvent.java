/*
 * Base event storing a boxed Integer fixed at construction; it may be null, and unboxing
 * getBoxedValue then throws.
 */
package com.lorvidex.confirmed.data.events2;

/**
 * Базовый класс событий с целочисленным значением
 */

public class IntegerValueEvent extends BaseEvent {

    private final Integer boxedValue;

    public IntegerValueEvent(Integer boxedValue) {
        this.boxedValue = boxedValue;
    }

    public Integer getBoxedValue() {
        return boxedValue;
    }
}
