/*
 * Connects EventClaimSoonPageView's layout to its six fields, after the base binder has bound its
 * own. Each view is found by resource id in source, cast to the field's type and stored on the
 * target. Taps on the tap-now button go through a DebouncingOnClickListener to onTapNowClick, and
 * unbind clears the same fields after the base unbind.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.pages.event.details.ui.EventSettings;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.multilanguage.TapNowButton;
import com.gpshopper.adidas.R;

public class EventClaimSoonPageView$$ViewBinder<T extends EventClaimSoonPageView> extends EventDetailsBasePageView$$ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, so all six ids must be present.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.settings, "field '_settings'");
    target._settings = finder.castView(view, R.id.settings, "field '_settings'");
    view = finder.findRequiredView(source, R.id.label_container, "field '_labelContainer'");
    target._labelContainer = finder.castView(view, R.id.label_container, "field '_labelContainer'");
    view = finder.findRequiredView(source, R.id.button_container, "field '_buttonContainer'");
    target._buttonContainer = finder.castView(view, R.id.button_container, "field '_buttonContainer'");
    view = finder.findRequiredView(source, R.id.button_tapnow, "field '_tapNowButton' and method 'onTapNowClick'");
    target._tapNowButton = finder.castView(view, R.id.button_tapnow, "field '_tapNowButton'");
    // The listener ignores further clicks until the main thread handles the reset it posts, so a
    // fast double tap calls onTapNowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTapNowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.start_label, "field '_startLabel'");
    target._startLabel = finder.castView(view, R.id.start_label, "field '_startLabel'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field '_progressBar'");
    target._progressBar = finder.castView(view, R.id.progress_bar, "field '_progressBar'");
  }

  /**
   * Nulling _progressBar here is why the page's latency handlers check it for null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target._settings = null;
    target._labelContainer = null;
    target._buttonContainer = null;
    target._tapNowButton = null;
    target._startLabel = null;
    target._progressBar = null;
  }
}
