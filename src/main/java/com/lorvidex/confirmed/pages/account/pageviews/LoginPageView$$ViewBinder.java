/*
 * Connects LoginPageView to its inflated layout: bind looks up the password input, the login
 * button and the forgot-password button by id, casts them into the page's fields and sends each
 * button's clicks to its handler method; unbind sets the same three fields back to null.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gpshopper.adidas.R;

// Generated code from Butter Knife. Do not modify!
public class LoginPageView$$ViewBinder<T extends com.lorvidex.confirmed.pages.account.pageviews.LoginPageView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is not found in
   * source, so a layout missing any of the three views stops binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_password, "field '_passwordInput'");
    target._passwordInput = finder.castView(view, R.id.input_password, "field '_passwordInput'");
    view = finder.findRequiredView(source, R.id.login_button, "field '_loginButton' and method 'onLoginButtonClick'");
    target._loginButton = finder.castView(view, R.id.login_button, "field '_loginButton'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks starts one login
    // request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onLoginButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.forgot_password_button, "field '_forgotPasswordButton' and method 'onForgotPasswordButtonClick'");
    target._forgotPasswordButton = finder.castView(view, R.id.forgot_password_button, "field '_forgotPasswordButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onForgotPasswordButtonClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target._passwordInput = null;
    target._loginButton = null;
    target._forgotPasswordButton = null;
  }
}
