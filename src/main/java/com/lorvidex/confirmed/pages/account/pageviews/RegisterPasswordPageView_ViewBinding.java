/*
 * Binds the registration password page. An indication text, a password field, an eye button and a
 * continue button are stored on the target. Each button gets its own debounced listener calling a
 * separate no-argument handler, onEyeButtonClick or onContinueButtonClick. unbind nulls all four
 * fields.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

public class RegisterPasswordPageView_ViewBinding<T extends RegisterPasswordPageView> extends ViewBinderBase<T> {
  public RegisterPasswordPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indication_text, "field '_indicationText'");
    target._indicationText = finder.castView(view, R.id.indication_text, "field '_indicationText'");
    view = finder.findRequiredView(source, R.id.password_field, "field '_passwordField'");
    target._passwordField = finder.castView(view, R.id.password_field, "field '_passwordField'");
    // The eye button is bound before the continue button. The shared local is reassigned only
    // after each listener is attached, so each listener stays on its own button.
    view = finder.findRequiredView(source, R.id.eye_button, "field '_eyeButton' and method 'onEyeButtonClick'");
    target._eyeButton = finder.castView(view, R.id.eye_button, "field '_eyeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeButtonClick();
      }
    });
    // This lookup feeds both the _continueButton field and the second listener, so its description
    // names both.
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
    // Clears the fields in the same order bind set them.
    target._indicationText = null;
    target._passwordField = null;
    target._eyeButton = null;
    target._continueButton = null;
  }
}
