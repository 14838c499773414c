package com.lorvidex.confirmed.pages.event_details.pickup.pageviews;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

/**
 * Binds the progress bar. A layout without dialog_progress fails here, before create tints the
 * bar.
 */
public class PickupLoadPageView$$ViewBinder<T extends PickupLoadPageView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_progress, "field '_progressBar'");
    target._progressBar = finder.castView(view, R.id.dialog_progress, "field '_progressBar'");
  }

  /**
   * After unbind the field is null, so create needs a fresh bind first.
   */
  @Override public void unbind(T target) {
    target._progressBar = null;
  }
}
