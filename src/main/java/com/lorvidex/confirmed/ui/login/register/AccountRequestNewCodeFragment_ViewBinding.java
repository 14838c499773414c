/*
 * Butter Knife binding for AccountRequestNewCodeFragment. It binds four views, sends the phone
 * field's editor actions to onEditorAction with only the action id, and sends debounced continue
 * clicks to onContinueClicked. unbind runs the base unbind, nulls the four fields, and detaches
 * both listeners through the view references kept here.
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
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class AccountRequestNewCodeFragment_ViewBinding<T extends AccountRequestNewCodeFragment> extends BaseFragment_ViewBinding<T> {
  private View phoneNumberView;

  private View continueButtonView;

  public AccountRequestNewCodeFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup throws if the layout lacks the id or the view is of another type, so the
    // inflated layout must provide all four ids.
    target.countryCodeNumber = Utils.findRequiredViewAsType(source, R.id.account_phone_country_code_number, "field 'countryCodeNumber'", AdidasEditText.class);
    target.prefixError = Utils.findRequiredViewAsType(source, R.id.account_phone_prefix_error, "field 'prefixError'", AdidasTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.account_phone_number, "field 'phoneNumber' and method 'onEditorAction'");
    target.phoneNumber = Utils.castView(view, R.id.account_phone_number, "field 'phoneNumber'", AdidasEditText.class);
    phoneNumberView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The TextView and KeyEvent arguments are dropped; a true result marks the action as
        // handled.
        return target.onEditorAction(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_phone_continue, "field 'continueButton' and method 'onContinueClicked'");
    target.continueButton = Utils.castView(view, R.id.account_phone_continue, "field 'continueButton'", AdidasButton.class);
    continueButtonView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread runs its
    // re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind so the fields below are cleared on the fragment
    // this binding was built for.
    T target = this.target;

    super.unbind();

    target.countryCodeNumber = null;
    target.prefixError = null;
    target.phoneNumber = null;
    target.continueButton = null;

    ((TextView) phoneNumberView).setOnEditorActionListener(null);
    phoneNumberView = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
