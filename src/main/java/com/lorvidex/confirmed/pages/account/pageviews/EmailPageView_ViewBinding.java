/*
 * Binds the email page. An input field and a continue button are stored on the target, and taps on
 * the button go through a debounced listener to onContinueButtonClick. unbind clears both fields.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;

public class EmailPageView_ViewBinding<T extends EmailPageView> extends ViewBinderBase<T> {
  public EmailPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.email_field, "field '_emailField'");
    target._emailField = (InputField) finder.castView(view, R.id.email_field, "field '_emailField'");
    // This single lookup serves both the field and the click method, as its description says.
    view = finder.findRequiredView(source, R.id.continue_button, "field '_continueButton' and method 'onContinueButtonClick'");
    target._continueButton = (MultiLanguageButton) finder.castView(view, R.id.continue_button, "field '_continueButton'");
    // The listener ignores the clicked view and calls the target's handler, which takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target._emailField = null;
    target._continueButton = null;
  }
}
