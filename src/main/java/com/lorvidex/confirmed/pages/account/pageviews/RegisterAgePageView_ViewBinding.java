/*
 * Binds the registration age page. An indication text, a date field, a description text and a
 * continue button are stored on the target. Continue taps go through a debounced listener to
 * onContinueButtonClick. unbind nulls the same four fields.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

public class RegisterAgePageView_ViewBinding<T extends RegisterAgePageView> extends ViewBinderBase<T> {
  public RegisterAgePageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indication_text, "field '_indicationText'");
    // Each castView result takes its type from the target field it is assigned to.
    target._indicationText = finder.castView(view, R.id.indication_text, "field '_indicationText'");
    view = finder.findRequiredView(source, R.id.date_field, "field '_dateField'");
    target._dateField = finder.castView(view, R.id.date_field, "field '_dateField'");
    view = finder.findRequiredView(source, R.id.description_text, "field '_descriptionText'");
    target._descriptionText = finder.castView(view, R.id.description_text, "field '_descriptionText'");
    // Only the continue button has a click method, so only its description names one.
    view = finder.findRequiredView(source, R.id.continue_button, "field '_continueButton' and method 'onContinueButtonClick'");
    target._continueButton = finder.castView(view, R.id.continue_button, "field '_continueButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears every field set in bind.
    target._indicationText = null;
    target._dateField = null;
    target._descriptionText = null;
    target._continueButton = null;
  }
}
