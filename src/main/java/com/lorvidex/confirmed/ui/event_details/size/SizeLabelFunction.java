package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.models.SizeOption;
import com.lorvidex.confirmed.ui.common.SpinnerArrayAdapter;

/**
 * Lets the spinner label each item by SizeOption.formatSizeLabel with the fragment's strings. Every
 * item must be a SizeOption, or the cast throws ClassCastException.
 */
final class SizeLabelFunction implements SpinnerArrayAdapter.LabelFormatter {

    private final SizeSelectorFragment fragment;

    private SizeLabelFunction(SizeSelectorFragment fragment) {
        this.fragment = fragment;
    }

    public static SpinnerArrayAdapter.LabelFormatter create(SizeSelectorFragment fragment) {
        return new SizeLabelFunction(fragment);
    }

    @Override
    public String format(Object item) {
        return ((SizeOption) item).formatSizeLabel(this.fragment.stringProvider);
    }
}
