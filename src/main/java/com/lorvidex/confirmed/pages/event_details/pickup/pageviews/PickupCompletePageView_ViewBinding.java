/*
 * Binds the pickup-complete page: a product image, a name text, and rate and done buttons whose
 * clicks call onRateButtonClick and onDoneButtonClick on the page. Each button lookup sets the
 * field from the cast view and then attaches a debouncing listener to that same view.
 */
package com.lorvidex.confirmed.pages.event_details.pickup.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class PickupCompletePageView_ViewBinding<T extends PickupCompletePageView> extends ViewBinderBase<T> {
  public PickupCompletePageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_image, "field '_productImage'");
    target._productImage = finder.castView(view, R.id.product_image, "field '_productImage'");
    view = finder.findRequiredView(source, R.id.name_text, "field '_nameText'");
    target._nameText = finder.castView(view, R.id.name_text, "field '_nameText'");
    view = finder.findRequiredView(source, R.id.rate_button, "field '_rateButton' and method 'onRateButtonClick'");
    target._rateButton = finder.castView(view, R.id.rate_button, "field '_rateButton'");
    // The listener is debounced, so a fast repeat tap does not call the rate handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onRateButtonClick();
      }
    });
    // The local variable is reused here, so the rate listener has to be set before this
    // reassignment.
    view = finder.findRequiredView(source, R.id.done_button, "field '_doneButton' and method 'onDoneButtonClick'");
    target._doneButton = finder.castView(view, R.id.done_button, "field '_doneButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDoneButtonClick();
      }
    });
  }

  /**
   * Clears the four fields, while the listeners stay on the button views.
   */
  @Override public void unbind(T target) {
    target._productImage = null;
    target._nameText = null;
    target._rateButton = null;
    target._doneButton = null;
  }
}
