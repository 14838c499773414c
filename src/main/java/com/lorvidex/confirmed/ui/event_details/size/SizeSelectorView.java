/*
 * Declares what the size selector screen must show: the product with its sizes, a titled message,
 * and stock options with the current selection index, on top of ErrorView's error display.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.models.ProductStock;
import com.lorvidex.confirmed.data.models.SizeOption;
import com.lorvidex.confirmed.views.ErrorView;

import java.util.List;

interface SizeSelectorView extends ErrorView {

    void showSizes(SizeOption product, List<SizeOption> sizes);

    void showMessage(String title, String description);

    void showSizeOptions(List<ProductStock> options, SizeOption product, int currentPosition);
}
