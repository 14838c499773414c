/*
 * Binds the two labels of the claim-checking page after the base binder has bound its own fields;
 * unbind clears the same two fields after the base unbind.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.view.View;

import com.gpshopper.adidas.R;

public class EventClaimCheckingPageView$$ViewBinder<T extends com.lorvidex.confirmed.pages.event.details.pageviews.EventClaimCheckingPageView> extends com.lorvidex.confirmed.pages.event.details.pageviews.EventDetailsBasePageView$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id, so both labels must exist in the layout.
    view = finder.findRequiredView(source, R.id.warning_label, "field '_warningLabel'");
    target._warningLabel = finder.castView(view, R.id.warning_label, "field '_warningLabel'");
    view = finder.findRequiredView(source, R.id.checking_label, "field '_checkingLabel'");
    target._checkingLabel = finder.castView(view, R.id.checking_label, "field '_checkingLabel'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._warningLabel = null;
    target._checkingLabel = null;
  }
}
