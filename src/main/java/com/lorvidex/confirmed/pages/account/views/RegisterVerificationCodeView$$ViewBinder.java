/*
 * Wires a RegisterVerificationCodeView to its layout. bind looks up each view by resource id,
 * casts it to the field's declared type and stores it on the target, then attaches debounced click
 * handlers to the change-number and continue controls. unbind clears those same fields. bind needs
 * a source that holds every listed id before the target uses its fields.
 */
package com.lorvidex.confirmed.pages.account.views;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

public class RegisterVerificationCodeView$$ViewBinder<T extends com.lorvidex.confirmed.pages.account.views.RegisterVerificationCodeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so a layout missing any
    // of the seven views stops binding here.
    view = finder.findRequiredView(source, R.id.code1_field, "field '_code1Field'");
    target._code1Field = (InputField) finder.castView(view, R.id.code1_field, "field '_code1Field'");
    view = finder.findRequiredView(source, R.id.code2_field, "field '_code2Field'");
    target._code2Field = (InputField) finder.castView(view, R.id.code2_field, "field '_code2Field'");
    view = finder.findRequiredView(source, R.id.code3_field, "field '_code3Field'");
    target._code3Field = (InputField) finder.castView(view, R.id.code3_field, "field '_code3Field'");
    view = finder.findRequiredView(source, R.id.code4_field, "field '_code4Field'");
    target._code4Field = (InputField) finder.castView(view, R.id.code4_field, "field '_code4Field'");
    view = finder.findRequiredView(source, R.id.phone_number_text, "field '_phoneNumberText'");
    target._phoneNumberText = (MultiLanguageTextView) finder.castView(view, R.id.phone_number_text, "field '_phoneNumberText'");
    // One lookup serves both the _changeButton field and the click handler, which is why view is
    // reused for setOnClickListener below.
    view = finder.findRequiredView(source, R.id.change_phonenumber_button, "field '_changeButton' and method 'onChangePhoneNumberButtonClick'");
    target._changeButton = (MultiLanguageTextView) finder.castView(view, R.id.change_phonenumber_button, "field '_changeButton'");
    // The debouncing listener ignores further taps until the first is handled, so a rapid double
    // tap calls onChangePhoneNumberButtonClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onChangePhoneNumberButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.continue_button, "field '_continueButton' and method 'onContinueButtonClick'");
    target._continueButton = (MultiLanguageButton) finder.castView(view, R.id.continue_button, "field '_continueButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onContinueButtonClick();
        }
      });
  }

  /**
   * Only the seven view fields are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target._code1Field = null;
    target._code2Field = null;
    target._code3Field = null;
    target._code4Field = null;
    target._phoneNumberText = null;
    target._changeButton = null;
    target._continueButton = null;
  }
}
