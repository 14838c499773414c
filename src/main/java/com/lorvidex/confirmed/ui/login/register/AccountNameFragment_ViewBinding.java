/*
 * Binds AccountNameFragment to its layout. Both name fields and the continue button are looked up
 * by id and type-checked into the fragment. The last-name field gets an editor-action listener
 * that calls onEditorAction, and the continue button gets a debounced click listener that calls
 * onContinueClicked. unbind clears all three fields and removes both listeners.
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

public class AccountNameFragment_ViewBinding<T extends AccountNameFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Only the last-name field carries the editor-action listener, so Go on the first-name field
   * never reaches onEditorAction.
   */
  private View lastNameFieldView;

  private View continueButtonView;

  public AccountNameFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The first-name field has no listener, so it is only assigned and not kept here.
    target.firstNameField = Utils.findRequiredViewAsType(source, R.id.account_name_firstname_field, "field 'firstNameField'", AdidasEditText.class);
    view = Utils.findRequiredView(source, R.id.account_name_lastname_field, "field 'lastNameField' and method 'onEditorAction'");
    target.lastNameField = Utils.castView(view, R.id.account_name_lastname_field, "field 'lastNameField'", AdidasEditText.class);
    lastNameFieldView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_name_continue_button, "field 'continueButton' and method 'onContinueClicked'");
    target.continueButton = Utils.castView(view, R.id.account_name_continue_button, "field 'continueButton'", AdidasButton.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind so the fields below can still be cleared.
    T target = this.target;
    super.unbind();

    target.firstNameField = null;
    target.lastNameField = null;
    target.continueButton = null;

    ((TextView) lastNameFieldView).setOnEditorActionListener(null);
    lastNameFieldView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
