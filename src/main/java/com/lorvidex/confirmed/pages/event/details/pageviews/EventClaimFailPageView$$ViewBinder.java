/*
 * Binds the fail page's three text views and info button to their fields after the base binder has
 * run, and wires the more and return buttons to onMoreButtonClick and onHomeButtonClick through
 * debouncing click listeners. unbind clears the four fields after the base unbind, while the click
 * listeners stay set on their views.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.view.View;

import com.gpshopper.adidas.R;

public class EventClaimFailPageView$$ViewBinder<T extends com.lorvidex.confirmed.pages.event.details.pageviews.EventClaimFailPageView> extends com.lorvidex.confirmed.pages.event.details.pageviews.EventDetailsBasePageView$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field '_titleText'");
    target._titleText = finder.castView(view, R.id.title_text, "field '_titleText'");
    view = finder.findRequiredView(source, R.id.explanation_text, "field '_explanationText'");
    target._explanationText = finder.castView(view, R.id.explanation_text, "field '_explanationText'");
    view = finder.findRequiredView(source, R.id.txt_check_adidas, "field '_checkText'");
    target._checkText = finder.castView(view, R.id.txt_check_adidas, "field '_checkText'");
    // The more button is both a field and a click target, so one lookup serves both uses, and its
    // description names both in case the view is missing.
    view = finder.findRequiredView(source, R.id.btn_event_claim_fail_more, "field '_infoButton' and method 'onMoreButtonClick'");
    target._infoButton = finder.castView(view, R.id.btn_event_claim_fail_more, "field '_infoButton'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs onMoreButtonClick
    // only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMoreButtonClick();
        }
      });
    // The return button has no field; it is looked up only to attach onHomeButtonClick.
    view = finder.findRequiredView(source, R.id.btn_event_claim_fail_return, "method 'onHomeButtonClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onHomeButtonClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._titleText = null;
    target._explanationText = null;
    target._checkText = null;
    target._infoButton = null;
  }
}
