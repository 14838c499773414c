/*
 * Connects EventClaimSizePageView's layout to its fields. bind finds each required view by
 * resource id in source, casts it to the field's type and stores it on the target, and sends taps
 * on the confirm button to onConfirmClick. unbind clears the same eight fields. Both methods call
 * the base binder first. The quoted descriptions appear only in the error ButterKnife raises when
 * a view is missing or has the wrong type.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

public class EventClaimSizePageView$$ViewBinder<T extends EventClaimSizePageView> extends EventDetailsBasePageView$$ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the inflated layout, so every id used here
   * must exist in the page's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_time_minutes, "field '_timeMinutesText'");
    target._timeMinutesText = finder.castView(view, R.id.txt_time_minutes, "field '_timeMinutesText'");
    view = finder.findRequiredView(source, R.id.txt_time_seconds, "field '_timeSecondsText'");
    target._timeSecondsText = finder.castView(view, R.id.txt_time_seconds, "field '_timeSecondsText'");
    // btn_ok is used for both a field and a click handler, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_ok, "field '_confirmButton' and method 'onConfirmClick'");
    target._confirmButton = finder.castView(view, R.id.btn_ok, "field '_confirmButton'");
    // DebouncingOnClickListener ignores further clicks until the main thread handles the reset it
    // posts, so a fast double tap reaches onConfirmClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field '_titleLabel'");
    target._titleLabel = finder.castView(view, R.id.txt_title, "field '_titleLabel'");
    view = finder.findRequiredView(source, R.id.txt_subtitle, "field '_subTitleLabel'");
    target._subTitleLabel = finder.castView(view, R.id.txt_subtitle, "field '_subTitleLabel'");
    view = finder.findRequiredView(source, R.id.txt_confirm_size, "field '_confirmSizeLabel'");
    target._confirmSizeLabel = finder.castView(view, R.id.txt_confirm_size, "field '_confirmSizeLabel'");
    view = finder.findRequiredView(source, R.id.claim_container, "field '_claimContainer'");
    target._claimContainer = finder.castView(view, R.id.claim_container, "field '_claimContainer'");
    view = finder.findRequiredView(source, R.id.times_up_container, "field '_timesUpContainer'");
    target._timesUpContainer = finder.castView(view, R.id.times_up_container, "field '_timesUpContainer'");
  }

  /**
   * Clearing the fields is what the page's null checks in the countdown tick and showTimesUp
   * detect once the views are gone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target._timeMinutesText = null;
    target._timeSecondsText = null;
    target._confirmButton = null;
    target._titleLabel = null;
    target._subTitleLabel = null;
    target._confirmSizeLabel = null;
    target._claimContainer = null;
    target._timesUpContainer = null;
  }
}
