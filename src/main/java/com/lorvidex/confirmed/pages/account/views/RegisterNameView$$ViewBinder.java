/*
 * Binds the name fields, the existing-account text and the continue button of the register-name
 * layout into a RegisterNameView, and sends continue clicks to onVerifyButtonClick. Each view is
 * required, and the quoted string names the field for the finder's error report. unbind clears the
 * same four fields.
 */
package com.lorvidex.confirmed.pages.account.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gpshopper.adidas.R;

public class RegisterNameView$$ViewBinder<T extends RegisterNameView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.existing_text, "field '_existingText'");
    target._existingText = finder.castView(view, R.id.existing_text, "field '_existingText'");
    view = finder.findRequiredView(source, R.id.firstname_field, "field '_firstNameField'");
    target._firstNameField = finder.castView(view, R.id.firstname_field, "field '_firstNameField'");
    view = finder.findRequiredView(source, R.id.lastname_field, "field '_lastNameField'");
    target._lastNameField = finder.castView(view, R.id.lastname_field, "field '_lastNameField'");
    view = finder.findRequiredView(source, R.id.continue_button, "field '_continueButton' and method 'onVerifyButtonClick'");
    target._continueButton = finder.castView(view, R.id.continue_button, "field '_continueButton'");
    // Debouncing drops a repeat click that comes before the first one is handled, so only one
    // verify runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyButtonClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields set in bind are cleared here. The button's click listener is not removed.
    target._existingText = null;
    target._firstNameField = null;
    target._lastNameField = null;
    target._continueButton = null;
  }
}
