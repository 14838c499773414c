/*
 * Binds RegisterPhoneNumberView's three annotated fields by id, requiring each view to exist and
 * casting it to the field's type. It attaches a debounced click handler on the continue button
 * that calls onCompleteButtonClick, and nulls the fields on unbind.
 */
package com.lorvidex.confirmed.pages.account.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gpshopper.adidas.R;

public class RegisterPhoneNumberView$$ViewBinder<T extends RegisterPhoneNumberView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.landlinecode_field, "field '_landlineCodeFieldWrapper'");
    target._landlineCodeFieldWrapper = finder.castView(view, R.id.landlinecode_field, "field '_landlineCodeFieldWrapper'");
    view = finder.findRequiredView(source, R.id.phonenumber_field, "field '_phoneNumberField'");
    target._phoneNumberField = finder.castView(view, R.id.phonenumber_field, "field '_phoneNumberField'");
    view = finder.findRequiredView(source, R.id.continue_button, "field '_continueButton' and method 'onCompleteButtonClick'");
    target._continueButton = finder.castView(view, R.id.continue_button, "field '_continueButton'");
    // The listener captures target, so the button keeps calling into that view even after unbind
    // clears the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCompleteButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target._landlineCodeFieldWrapper = null;
    target._phoneNumberField = null;
    target._continueButton = null;
  }
}
