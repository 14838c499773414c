/*
 * Runs the phone step of sign-up. The continue button is enabled by a validation group that holds
 * only the phone-number rule. The country prefix is checked separately, against a whitelist the
 * presenter supplies through showCountryCodes, and only when continue is tapped. A failed check
 * shows the prefix error instead of submitting, and editing the prefix hides it again. A passing
 * check sends the prefix text, phone text and newsletter state to the presenter, which also sets
 * newsletter visibility and the country code.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasCheckBox;
import com.lorvidex.confirmed.ui.common.AdidasEditText;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.PrefixTextWatcher;
import com.lorvidex.confirmed.ui.common.validation.EditTextValidator;
import com.lorvidex.confirmed.ui.common.validation.ValidationGroup;
import com.lorvidex.confirmed.ui.common.validation.CodeEntry;
import com.lorvidex.confirmed.ui.common.validation.rule.MinLengthRule;
import com.lorvidex.confirmed.ui.common.validation.rule.WhitelistRule;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.gpshopper.adidas.R;

import java.util.List;

public class AccountPhoneFragment extends PresenterFragment<AccountPhonePresenter> implements
        RegisterPhoneView, SignUpStepListener {
    public static final String TAG = AccountPhoneFragment.class.getName();

    @BindView(R.id.account_phone_country_code_number) AdidasEditText countryCodeNumber;
    @BindView(R.id.account_phone_number) AdidasEditText phoneNumber;
    @BindView(R.id.account_phone_prefix_error) AdidasTextView prefixError;
    @BindView(R.id.account_phone_continue) AdidasButton continueButton;
    @BindView(R.id.account_phone_newsletter) AdidasCheckBox newsletterCheckbox;
    @BindView(R.id.account_phone_newsletter_text) AdidasTextView newsletterText;
    @BindView(R.id.account_phone_terms) AdidasTextView termsConditionsText;

    private ValidationGroup formValidator;
    /**
     * Stays null until showCountryCodes runs; until then a continue click does nothing.
     */
    private EditTextValidator prefixValidator;

    public static AccountPhoneFragment newInstance() {
        return new AccountPhoneFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getPresenter().setView(this);
        return inflater.inflate(R.layout.fragment_account_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting up validation rules
        EditTextValidator phoneValidator = new EditTextValidator.Builder()
                .addRule(new MinLengthRule(5))
                .setPolicy(EditTextValidator.TriggerPolicy.ON_EDIT)
                .build(phoneNumber);
        // The prefix is not in this group, so continue can be enabled while the prefix is wrong.
        // That case is caught on click.
        formValidator = new ValidationGroup.Builder()
                .addValidator(phoneValidator)
                .setConsumer((button, valid) -> button.setEnabled(valid))
                .build(continueButton);
        // Setting up logic to automatically put + prefix
        countryCodeNumber.addTextChangedListener(new PrefixTextWatcher("+", countryCodeNumber));
        // Any edit of the prefix hides its error until it is validated again
        countryCodeNumber.addTextChangedListener(new CodeEntry(text -> prefixError.setVisibility(View.GONE)));
    }

    @Override
    public void setNewsletterVisible(boolean visible) {
        newsletterText.setVisibility(visible ? View.VISIBLE : View.GONE);
        newsletterCheckbox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCountryCode(String countryCode) {
        // setText fires the text watchers added in onViewCreated, including the prefix watcher.
        countryCodeNumber.setText(countryCode);
    }

    @Override
    public void showCountryCodes(List<String> phonePrefixes) {
        // Registering prefix validation action
        prefixValidator = new EditTextValidator.Builder()
                .addRule(new WhitelistRule(phonePrefixes))
                .setPolicy(EditTextValidator.TriggerPolicy.MANUAL)
                .setAlwaysNotify(true)
                .build(countryCodeNumber);
        // The whitelist validator is only validated explicitly, in onContinueClicked. This
        // callback shows the prefix error on a failed result and hides it on a pass. Calling
        // showCountryCodes again replaces the validator with one for the new list.
        prefixValidator.attach((field, valid) -> prefixError.setVisibility(valid ? View.GONE : View.VISIBLE));
    }

    @Override
    public AdidasTextView getTermsField() {
        return termsConditionsText;
    }

    @Override
    public AdidasTextView getNewsletterField() {
        return newsletterText;
    }

    @OnClick(R.id.account_phone_continue) public void onContinueClicked() {
        if (prefixValidator != null) {
            // Validating first lets the attached callback update the error view before the result
            // is read.
            prefixValidator.validate();
            // Only attempt to call continue if prefix is valid
            if (prefixValidator.isValid()) {
                // The prefix is sent as it appears in the field. The checkbox state is sent even
                // when setNewsletterVisible has hidden it.
                getPresenter().submitPhone(countryCodeNumber.getText().toString(),
                        phoneNumber.getText().toString(), newsletterCheckbox.isChecked());
            }
        }
    }

    @OnEditorAction(R.id.account_phone_number)
    public boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // Go submits only when the phone rule passes and interaction is on; onContinueClicked
            // may still stop at the prefix check.
            if (formValidator.isValid() && isUserInteractionEnabled()) {
                onContinueClicked();
                // The action is consumed here, so the keyboard is hidden explicitly
                KeyboardUtils.hideKeyboardFrom(getContext(), getActivity().getCurrentFocus());
            }
            return true;
        }
        return false;
    }

    @Override
    public void onNextPressed() {
        // Unlike the other steps' onNextPressed, this one focuses the phone field and shows the
        // keyboard rather than hiding it.
        phoneNumber.requestFocus();
        KeyboardUtils.showKeyboard(phoneNumber);
    }
}
