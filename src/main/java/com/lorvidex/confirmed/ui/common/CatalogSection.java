/*
 * Spinner adapter that picks its closed-state layout from a font-padding flag and fixes the
 * drop-down layout and text view id for the base adapter.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.widget.Spinner;

import com.gpshopper.adidas.R;

import java.util.List;

public class CatalogSection<T> extends SpinnerArrayAdapter<T> {
    public CatalogSection(Spinner spinner, Context context, List<T> items, LabelFormatter<T> labelFormatter) {
        this(spinner, context, items, labelFormatter, false);
    }

    public CatalogSection(Spinner spinner, Context context, List<T> items, LabelFormatter<T> labelFormatter, boolean useFontPadding) {
        // True selects item_spinner; false, which the shorter constructor passes, selects
        // item_spinner_no_font_padding.
        super(spinner, context, useFontPadding?R.layout.item_spinner:R.layout.item_spinner_no_font_padding, R.layout.item_spinner_dropdown, R.id.spinner_dropdown_tv, items, labelFormatter);
    }
}
