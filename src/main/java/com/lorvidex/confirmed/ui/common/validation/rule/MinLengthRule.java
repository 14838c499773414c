/*
 * Accepts non-null text whose length in chars is at least minLength; null is rejected, and a
 * minLength of 0 or less accepts any non-null text.
 */
package com.lorvidex.confirmed.ui.common.validation.rule;

import com.lorvidex.confirmed.ui.common.validation.InputRule;

public class MinLengthRule implements InputRule {

    private final int minLength;

    public MinLengthRule(int minLength) {
        this.minLength = minLength;
    }

    @Override
    public boolean matches(String text) {
        return text != null && text.length() >= this.minLength;
    }

}
