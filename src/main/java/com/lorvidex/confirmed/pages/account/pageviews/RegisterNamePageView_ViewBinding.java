/*
 * Binds the registration name page. An indication text, first and last name fields and a continue
 * button are stored on the target. The continue button sends debounced taps to
 * onContinueButtonClick. unbind clears all four fields.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

public class RegisterNamePageView_ViewBinding<T extends RegisterNamePageView> extends ViewBinderBase<T> {
  public RegisterNamePageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indication_text, "field '_indicationText'");
    target._indicationText = finder.castView(view, R.id.indication_text, "field '_indicationText'");
    // The two name fields have separate ids, firstname_field and lastname_field, and each is
    // matched to its own target field.
    view = finder.findRequiredView(source, R.id.firstname_field, "field '_firstNameField'");
    target._firstNameField = finder.castView(view, R.id.firstname_field, "field '_firstNameField'");
    view = finder.findRequiredView(source, R.id.lastname_field, "field '_lastNameField'");
    target._lastNameField = finder.castView(view, R.id.lastname_field, "field '_lastNameField'");
    view = finder.findRequiredView(source, R.id.continue_button, "field '_continueButton' and method 'onContinueButtonClick'");
    target._continueButton = finder.castView(view, R.id.continue_button, "field '_continueButton'");
    // The clicked view p0 is ignored, because the handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears the same four fields set in bind.
    target._indicationText = null;
    target._firstNameField = null;
    target._lastNameField = null;
    target._continueButton = null;
  }
}
