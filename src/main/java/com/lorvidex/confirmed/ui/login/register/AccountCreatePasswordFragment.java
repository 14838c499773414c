/*
 * Runs the password step of sign-up. A single regex rule on the password field feeds a validation
 * group, which enables the continue button only while the password matches. Continue, or the
 * keyboard's Go action, submits the field's text to the presenter.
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
import com.lorvidex.confirmed.ui.common.AdidasEditText;
import com.lorvidex.confirmed.ui.common.validation.EditTextValidator;
import com.lorvidex.confirmed.ui.common.validation.ValidationGroup;
import com.lorvidex.confirmed.ui.common.validation.rule.RegexRule;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.gpshopper.adidas.R;

public class AccountCreatePasswordFragment extends PresenterFragment<SignUpPasswordPresenter> implements SignUpStepListener {
    public static final String TAG = AccountCreatePasswordFragment.class.getName();

    @BindView(R.id.account_create_password_continue) AdidasButton continueButton;
    @BindView(R.id.account_create_password_input_field) AdidasEditText passwordField;

    /**
     * Kept as a field so that onEditorAction can ask whether the form is currently valid.
     */
    private ValidationGroup formValidator;

    public static AccountCreatePasswordFragment newInstance() {
        return new AccountCreatePasswordFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getPresenter().setView(this);
        return inflater.inflate(R.layout.fragment_account_create_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting up validation rules for password:
        // at least 8 non-whitespace characters with at least one digit and one letter
        EditTextValidator passwordValidator = new EditTextValidator.Builder()
                .addRule(new RegexRule("^(?=.*[0-9]+.*)(?=.*[a-zA-Z]+.*)[\\S]{8,}$"))
                .setPolicy(EditTextValidator.TriggerPolicy.ON_EDIT)
                .build(passwordField);
        // Examples for the rule above: abc12345 passes, abcdefgh fails for lack of a digit, and
        // abc 1234 fails because of the space. The group enables continue only while that rule
        // holds.
        formValidator = new ValidationGroup.Builder()
                .addValidator(passwordValidator)
                .setConsumer((button, valid) -> button.setEnabled(valid))
                .build(continueButton);
    }

    @OnClick(R.id.account_create_password_continue) public void onContinueClicked() {
        // The text is sent as typed, without trimming; the rule already rejects any whitespace.
        getPresenter().submitPassword(passwordField.getText().toString());
    }

    @OnEditorAction(R.id.account_create_password_input_field)
    public boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // Go is consumed even when the form is invalid or interaction is off, so the
            // keyboard's default handling does not run. Submission happens only when both checks
            // pass.
            if (formValidator.isValid() && isUserInteractionEnabled()) onContinueClicked();
            return true;
        }
        return false;
    }

    @Override
    public void onNextPressed() {
        KeyboardUtils.hideKeyboard(getContext());
    }
}
