/*
 * Wires the pickup complete page: it stores the product name text view and connects the rate,
 * feedback and home buttons to their handler methods through debouncing listeners. Each view must
 * exist in the layout, or findRequiredView fails and names the missing field or method. unbind
 * clears only _voucherProductName, because the three buttons are not kept in fields.
 */
package com.lorvidex.confirmed.pages.event.pickup.pageviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

public class PickupCompletePageView$$ViewBinder<T extends PickupCompletePageView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_voucher_complete_productname, "field '_voucherProductName'");
        target._voucherProductName = finder.<MultiLanguageTextView>castView(view, R.id.txt_voucher_complete_productname, "field '_voucherProductName'");
        view = finder.findRequiredView(source, R.id.btn_pickup_complete_rate, "method 'onRateButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onRateButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_pickup_complete_feedback, "method 'onFeedbackButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFeedbackButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_pickup_complete_home, "method 'onHomeButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onHomeButtonClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target._voucherProductName = null;
    }
}
