/*
 * Butter Knife binding for AccountPhoneFragment. The constructor looks up seven views by id,
 * assigns them to the fragment's fields, and attaches two listeners: one routes the phone field's
 * editor actions to onEditorAction and one routes continue-button clicks to onContinueClicked. The
 * two views that carry listeners are also kept here so unbind can detach them. unbind runs the
 * base unbind first, then nulls the fragment's fields.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasCheckBox;
import com.lorvidex.confirmed.ui.common.AdidasEditText;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class AccountPhoneFragment_ViewBinding<T extends AccountPhoneFragment> extends BaseFragment_ViewBinding<T> {
  private View phoneNumberView;

  private View continueButtonView;

  public AccountPhoneFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type;
    // the quoted text names the field in that error message.
    target.countryCodeNumber = Utils.findRequiredViewAsType(source, R.id.account_phone_country_code_number, "field 'countryCodeNumber'", AdidasEditText.class);
    target.prefixError = Utils.findRequiredViewAsType(source, R.id.account_phone_prefix_error, "field 'prefixError'", AdidasTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.account_phone_number, "field 'phoneNumber' and method 'onEditorAction'");
    target.phoneNumber = Utils.castView(view, R.id.account_phone_number, "field 'phoneNumber'", AdidasEditText.class);
    phoneNumberView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p1);
      }
    });
    target.termsConditionsText = Utils.findRequiredViewAsType(source, R.id.account_phone_terms, "field 'termsConditionsText'", AdidasTextView.class);
    target.newsletterCheckbox = Utils.findRequiredViewAsType(source, R.id.account_phone_newsletter, "field 'newsletterCheckbox'", AdidasCheckBox.class);
    target.newsletterText = Utils.findRequiredViewAsType(source, R.id.account_phone_newsletter_text, "field 'newsletterText'", AdidasTextView.class);
    view = Utils.findRequiredView(source, R.id.account_phone_continue, "field 'continueButton' and method 'onContinueClicked'");
    target.continueButton = Utils.castView(view, R.id.account_phone_continue, "field 'continueButton'", AdidasButton.class);
    continueButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap reaches onContinueClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind so the fields below are cleared on this binding's
    // fragment, whatever the base class does with its own reference.
    T target = this.target;

    super.unbind();

    target.countryCodeNumber = null;
    target.prefixError = null;
    target.phoneNumber = null;
    target.termsConditionsText = null;
    target.newsletterCheckbox = null;
    target.newsletterText = null;
    target.continueButton = null;

    ((TextView) phoneNumberView).setOnEditorActionListener(null);
    phoneNumberView = null;

    // Both listeners capture the fragment, so they are removed from the kept views before the
    // references are dropped.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
