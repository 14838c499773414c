/*
 * Binds the login password page. It stores a password input and three buttons on the target. Each
 * button gets its own debounced listener that calls a separate no-argument handler on the target:
 * onLoginButtonClick, onForgotPasswordButtonClick or onEyeButtonClick. unbind nulls all four
 * fields.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import com.lorvidex.confirmed.R;

public class LoginPasswordPageView_ViewBinding<T extends com.lorvidex.confirmed.pages.account.pageviews.LoginPasswordPageView> extends ViewBinderBase<T> {
  public LoginPasswordPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_password, "field '_passwordInput'");
    // The castView result is assigned with no explicit cast, so the field's declared type decides
    // the target type.
    target._passwordInput = finder.castView(view, R.id.input_password, "field '_passwordInput'");
    view = finder.findRequiredView(source, R.id.login_button, "field '_loginButton' and method 'onLoginButtonClick'");
    target._loginButton = finder.castView(view, R.id.login_button, "field '_loginButton'");
    // Each listener is attached before the local view is reassigned to the next button, so every
    // button keeps its own listener.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onLoginButtonClick();
      }
    });
    // The field is _resetPasswordButton but its handler is onForgotPasswordButtonClick, so field
    // and method names differ here.
    view = finder.findRequiredView(source, R.id.reset_password_button, "field '_resetPasswordButton' and method 'onForgotPasswordButtonClick'");
    target._resetPasswordButton = finder.castView(view, R.id.reset_password_button, "field '_resetPasswordButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onForgotPasswordButtonClick();
      }
    });
    // The eye button is the last lookup, and a tap on it calls onEyeButtonClick with no argument.
    view = finder.findRequiredView(source, R.id.eye_button, "field '_eyeButton' and method 'onEyeButtonClick'");
    target._eyeButton = finder.castView(view, R.id.eye_button, "field '_eyeButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onEyeButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears the four fields in the order they were bound.
    target._passwordInput = null;
    target._loginButton = null;
    target._resetPasswordButton = null;
    target._eyeButton = null;
  }
}
