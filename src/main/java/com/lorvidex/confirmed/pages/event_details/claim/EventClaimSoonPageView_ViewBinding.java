/*
 * Attaches the claim-soon page's start label and tap-now button to the page and sends button taps
 * to its onTapNowClick.
 */
package com.lorvidex.confirmed.pages.event_details.claim;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView_ViewBinding;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.multilanguage.TapNowButton;

/**
 * The base page's views are bound first, then the start label and the tap-now button with its click.
 */
public class EventClaimSoonPageView_ViewBinding<T extends EventClaimSoonPageView> extends EventDetailsBasePageView_ViewBinding<T> {
  public EventClaimSoonPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // castView throws if the view at start_label is not a MultiLanguageTextView.
    target._startLabel = (MultiLanguageTextView) finder.castView((View) finder.findRequiredView(source, R.id.start_label, "field '_startLabel'"), R.id.start_label, "field '_startLabel'");
    View view;
    // The description names both the field and the click method, so the error for a missing id
    // points to both.
    view = (View) finder.findRequiredView(source, R.id.button_tapnow, "field '_tapNowButton' and method 'onTapNowClick'");
    target._tapNowButton = (TapNowButton) finder.castView(view, R.id.button_tapnow, "field '_tapNowButton'");
    // Rapid repeat taps are dropped here. onTapNowClick also disables the button, so one tap sends
    // one claim.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTapNowClick();
      }
    });
  }

  /**
   * Only the fields are cleared and the click listener stays on the view; the page's connection
   * handler checks _tapNowButton for null for this reason.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target._startLabel = null;
    target._tapNowButton = null;
  }
}
