/*
 * Collects a country code and a phone number and passes both strings to the presenter's
 * validatePhone, checking them in two separate ways. The phone field is checked on each edit
 * against a minimum-length rule of 5. A ValidationGroup reports that result for continueButton
 * through ViewEnabler. The country code is checked only on demand, against the whitelist that the
 * presenter supplies through showCountryCodes. The static hooks onCountryCodeChanged and
 * onCountryCodeValidated toggle prefixError. Both the continue button and the keyboard Go action
 * end in onContinueClicked.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasEditText;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.PrefixTextWatcher;
import com.lorvidex.confirmed.ui.common.validation.CodeEntry;
import com.lorvidex.confirmed.ui.common.validation.EditTextValidator;
import com.lorvidex.confirmed.ui.common.validation.ValidationGroup;
import com.lorvidex.confirmed.ui.common.validation.rule.MinLengthRule;
import com.lorvidex.confirmed.ui.common.validation.rule.WhitelistRule;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.gpshopper.adidas.R;

import java.util.List;

/**
 * Form for a country code and phone number. Continue only sends once the code is in the list
 * passed to showCountryCodes.
 */
public class AccountRequestNewCodeFragment extends PresenterFragment<AccountRequestNewCodePresenter> implements
    RegisterView {

  public static final String TAG = AccountRequestNewCodeFragment.class.getName();

  @BindView(R.id.account_phone_country_code_number) AdidasEditText countryCodeNumber;
  @BindView(R.id.account_phone_prefix_error) AdidasTextView prefixError;
  @BindView(R.id.account_phone_number) AdidasEditText phoneNumber;

  @BindView(R.id.account_phone_continue) AdidasButton continueButton;

  private ValidationGroup formValidator;
  private EditTextValidator countryCodeSuggester;

  public static AccountRequestNewCodeFragment newInstance() {
    return new AccountRequestNewCodeFragment();
  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The fragment registers itself as the presenter's view before its layout is inflated.
    getPresenter().setView(this);
    return inflater.inflate(R.layout.fragment_account_request_new, container, false);
  }

  @Override
  public String getTitle() {
    return stringProvider.getString(R.string.account_register_change_phonenumber_title);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // ON_EDIT reruns the length rule as the phone text changes; its result is the only input to
    // formValidator.
    EditTextValidator required = new EditTextValidator.Builder().addRule(new MinLengthRule(5))
        .setPolicy(EditTextValidator.TriggerPolicy.ON_EDIT)
        .build(phoneNumber);

    // The group reports validity with continueButton as the view, so the button follows the phone
    // field alone; the country code is not part of this group.
    formValidator = new ValidationGroup.Builder()
        .addValidator(required)
        .setConsumer(ViewEnabler.getInstance())
        .build(continueButton);

    // The two watchers run in the order they are added: first the "+" prefix watcher, then
    // CodeEntry wrapping the listener from CodeTextListener.
    countryCodeNumber.addTextChangedListener(new PrefixTextWatcher("+", countryCodeNumber));
    countryCodeNumber.addTextChangedListener(new CodeEntry(CodeTextListener.create(this)));

    // One validation at setup sets the button's state for the initial text before the user edits
    // anything.
    required.validate();
  }

  // Hides the prefix error once the country code changes.
  static void onCountryCodeChanged(AccountRequestNewCodeFragment fragment, String code) {
    fragment.prefixError.setVisibility(View.GONE);
  }

  @Override public void setCountryCode(String countryCode) {
    countryCodeNumber.setText(countryCode);
  }

  @Override public void setPhoneNumber(String number) {
    phoneNumber.setText(number);
  }

  @Override
  public void showCountryCodes(List<String> countryCodes) {
    // Each call builds a new validator and replaces the previous one. With the MANUAL policy it
    // only runs when validate() is called, as onContinueClicked does.
    countryCodeSuggester = new EditTextValidator.Builder()
        .addRule(new WhitelistRule(countryCodes))
        .setPolicy(EditTextValidator.TriggerPolicy.MANUAL)
        .setAlwaysNotify(true)
        .build(countryCodeNumber);

    // The consumer from CodeFocusListener receives the whitelist result for countryCodeNumber.
    countryCodeSuggester.attach(CodeFocusListener.create(this));
  }

  // Shows the prefix error while the country code is not valid.
  static void onCountryCodeValidated(AccountRequestNewCodeFragment fragment, EditText field, boolean valid) {
    fragment.prefixError.setVisibility(valid ? View.GONE : View.VISIBLE);
  }

  @OnEditorAction(R.id.account_phone_number)
  public boolean onEditorAction(int id) {
    // IME_ACTION_GO is always reported as handled, even when the form is invalid or interaction is
    // disabled; in that case Go simply does nothing. Any other action returns false, so the field
    // treats it as not handled.
    if (id == EditorInfo.IME_ACTION_GO) {
      if (formValidator.isValid() && isUserInteractionEnabled()) {
        onContinueClicked();
        // The keyboard is hidden only after a submit, using the activity's currently focused view.
        KeyboardUtils.hideKeyboard(getContext(), getActivity().getCurrentFocus());
      }
      return true;
    }

    return false;
  }

  @OnClick(R.id.account_phone_continue)
  public void onContinueClicked() {
    // Requires showCountryCodes to have run, since countryCodeSuggester is only assigned there.
    countryCodeSuggester.validate();

    // The presenter is called only when the country code passed the whitelist; the phone length is
    // not checked again on this path.
    if (countryCodeSuggester.isValid()) {
      getPresenter().validatePhone(countryCodeNumber.getText().toString(), phoneNumber.getText().toString());
    }
  }
}
