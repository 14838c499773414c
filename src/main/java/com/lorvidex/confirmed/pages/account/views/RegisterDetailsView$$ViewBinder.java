/*
 * Binds the views of the register-details layout into the fields of a RegisterDetailsView and
 * routes clicks on the continue button to its onContinueButtonClick handler. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target. The quoted string
 * names the field, and the method where there is one, for the finder's error report when a view
 * can't be found. unbind later clears the same fields.
 */
package com.lorvidex.confirmed.pages.account.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gpshopper.adidas.R;

public class RegisterDetailsView$$ViewBinder<T extends RegisterDetailsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.continue_button, "field '_continueButton' and method 'onContinueButtonClick'");
    target._continueButton = finder.castView(view, R.id.continue_button, "field '_continueButton'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap starts only one continue action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.birthdate_field, "field '_birthDateField'");
    target._birthDateField = finder.castView(view, R.id.birthdate_field, "field '_birthDateField'");
    view = finder.findRequiredView(source, R.id.birthdate_valid_text, "field '_birthDateValidText'");
    target._birthDateValidText = finder.castView(view, R.id.birthdate_valid_text, "field '_birthDateValidText'");
    view = finder.findRequiredView(source, R.id.landlinecode_field, "field '_landlineCodeFieldWrapper'");
    target._landlineCodeFieldWrapper = finder.castView(view, R.id.landlinecode_field, "field '_landlineCodeFieldWrapper'");
    view = finder.findRequiredView(source, R.id.phonenumber_field, "field '_phoneNumberField'");
    target._phoneNumberField = finder.castView(view, R.id.phonenumber_field, "field '_phoneNumberField'");
    view = finder.findRequiredView(source, R.id.verification_text, "field '_verificationText'");
    target._verificationText = finder.castView(view, R.id.verification_text, "field '_verificationText'");
  }

  @Override
  public void unbind(T target) {
    // This clears all six fields set in bind so that the target no longer holds the views. The
    // click listener that bind put on the continue button stays attached.
    target._continueButton = null;
    target._birthDateField = null;
    target._birthDateValidText = null;
    target._landlineCodeFieldWrapper = null;
    target._phoneNumberField = null;
    target._verificationText = null;
  }
}
