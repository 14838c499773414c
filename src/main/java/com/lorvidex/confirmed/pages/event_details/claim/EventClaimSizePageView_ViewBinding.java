/*
 * Binds the claim size page. On top of the base event-details views, it stores a countdown Clock,
 * a confirm button, and labels for the selected size and category, and it sends confirm taps to
 * onConfirmClick. unbind clears the base binding first, then these four fields.
 */
package com.lorvidex.confirmed.pages.event_details.claim;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.event_details.claim.ui.Clock;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView_ViewBinding;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class EventClaimSizePageView_ViewBinding<T extends EventClaimSizePageView> extends EventDetailsBasePageView_ViewBinding<T> {
  public EventClaimSizePageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Finds and casts in one expression; the explicit (Clock) cast on castView's result matches
    // the field's type.
    target._countdown = (Clock) finder.castView((View) finder.findRequiredView(source, R.id.countdown, "field '_countdown'"), R.id.countdown, "field '_countdown'");
    View view;
    // The view is kept in a local here because it is needed twice: once to store as _confirmButton
    // and once to attach the click listener.
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "field '_confirmButton' and method 'onConfirmClick'");
    target._confirmButton = (MultiLanguageButton) finder.castView(view, R.id.btn_ok, "field '_confirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    // Both selected labels are bound after the listener, each with the same find-then-cast pattern
    // as the countdown.
    target._selectedSizeLabel = (MultiLanguageTextView) finder.castView((View) finder.findRequiredView(source, R.id.selected_size_text, "field '_selectedSizeLabel'"), R.id.selected_size_text, "field '_selectedSizeLabel'");
    target._selectedCategoryLabel = (MultiLanguageTextView) finder.castView((View) finder.findRequiredView(source, R.id.selected_category, "field '_selectedCategoryLabel'"), R.id.selected_category, "field '_selectedCategoryLabel'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._countdown = null;
    target._confirmButton = null;
    target._selectedSizeLabel = null;
    target._selectedCategoryLabel = null;
  }
}
