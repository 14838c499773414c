package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.ui.common.SpinnerArrayAdapter.LabelFormatter;

/**
 * Stateless singleton that gives spinner labels as country names.
 */
final class CountryNameMapper implements LabelFormatter {
    private static final CountryNameMapper INSTANCE = new CountryNameMapper();

    public static LabelFormatter getInstance() {
        return INSTANCE;
    }

    private CountryNameMapper() {

    }
    @Override
    public String format(Object item) {
        // Items must be Country instances. Any other type throws ClassCastException, and a null
        // item throws NullPointerException.
        return ((Country)item).getName();
    }
}
