/*
 * Connects the close button in the feedback dialog's layout to onCloseButtonClick through a
 * debouncing listener, which ignores a click that comes right after another one. findRequiredView
 * fails with the quoted description if the layout has no such view. unbind has nothing to clear,
 * because no view field is kept.
 */
package com.lorvidex.confirmed.pages.event.pickup.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gpshopper.adidas.R;

public class PickupFeedbackDialog$$ViewBinder<T extends PickupFeedbackDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCloseButtonClick();
            }
        });
    }

    @Override public void unbind(T target) {
    }
}
