/*
 * Binds RegisterPasswordView's annotated fields to views found by id under the source, wires the
 * continue button to onCompleteButtonClick, and clears those fields again on unbind. Each field is
 * looked up with findRequiredView and then cast to the field's type with castView, and the quoted
 * description names the field in any resulting error.
 */
package com.lorvidex.confirmed.pages.account.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gpshopper.adidas.R;

public class RegisterPasswordView$$ViewBinder<T extends RegisterPasswordView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password_container, "field '_passwordContainer'");
    target._passwordContainer = finder.castView(view, R.id.password_container, "field '_passwordContainer'");
    view = finder.findRequiredView(source, R.id.password_field, "field '_passwordField'");
    target._passwordField = finder.castView(view, R.id.password_field, "field '_passwordField'");
    view = finder.findRequiredView(source, R.id.terms_text, "field '_termsText'");
    target._termsText = finder.castView(view, R.id.terms_text, "field '_termsText'");
    view = finder.findRequiredView(source, R.id.optin_checkbox, "field '_optinCheckBox'");
    target._optinCheckBox = finder.castView(view, R.id.optin_checkbox, "field '_optinCheckBox'");
    view = finder.findRequiredView(source, R.id.optin_checkbox_label, "field '_optinCheckboxLabel'");
    target._optinCheckboxLabel = finder.castView(view, R.id.optin_checkbox_label, "field '_optinCheckboxLabel'");
    view = finder.findRequiredView(source, R.id.continue_button, "field '_completeButton' and method 'onCompleteButtonClick'");
    target._completeButton = finder.castView(view, R.id.continue_button, "field '_completeButton'");
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession
    // before it passes a click on to the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCompleteButtonClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target._passwordContainer = null;
    target._passwordField = null;
    target._termsText = null;
    target._optinCheckBox = null;
    target._optinCheckboxLabel = null;
    target._completeButton = null;
  }
}
