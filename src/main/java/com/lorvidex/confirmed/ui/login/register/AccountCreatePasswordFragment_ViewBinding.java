/*
 * Binds AccountCreatePasswordFragment to its layout. The password field gets an editor-action
 * listener that forwards the action id to onEditorAction and returns its result. The continue
 * button gets a debounced click listener that calls onContinueClicked. unbind clears the fields
 * and removes both listeners.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasEditText;
import com.gpshopper.adidas.R;

public class AccountCreatePasswordFragment_ViewBinding<T extends AccountCreatePasswordFragment> extends BaseFragment_ViewBinding<T> {
  private View passwordFieldView;

  private View continueButtonView;

  public AccountCreatePasswordFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.account_create_password_input_field, "field 'passwordField' and method 'onEditorAction'");
    target.passwordField = Utils.castView(view, R.id.account_create_password_input_field, "field 'passwordField'", AdidasEditText.class);
    passwordFieldView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only actionId is forwarded. The returned boolean tells the TextView whether the action
        // was handled.
        return target.onEditorAction(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_create_password_continue, "field 'continueButton' and method 'onContinueClicked'");
    target.continueButton = Utils.castView(view, R.id.account_create_password_continue, "field 'continueButton'", AdidasButton.class);
    continueButtonView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onContinueClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind so the clearing below still has the fragment.
    T target = this.target;
    super.unbind();

    target.passwordField = null;
    target.continueButton = null;

    ((TextView) passwordFieldView).setOnEditorActionListener(null);
    passwordFieldView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
