/*
 * Runs the first and last name step of sign-up. Both name fields share one not-blank rule, and a
 * validation group enables continue only when both pass. Continue, or Go on the last-name field,
 * submits the trimmed names to the presenter. The presenter can prefill both fields through
 * onLoaded with a pair of first and last name.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.os.Bundle;
import android.util.Pair;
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
import com.lorvidex.confirmed.ui.common.validation.rule.NotBlankRule;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.views.DataView;
import com.gpshopper.adidas.R;

public class AccountNameFragment extends PresenterFragment<AccountNamePresenter> implements
        DataView<Pair<String, String>>, SignUpStepListener {
    public static final String TAG = AccountNameFragment.class.getName();

    @BindView(R.id.account_name_firstname_field) AdidasEditText firstNameField;
    @BindView(R.id.account_name_lastname_field) AdidasEditText lastNameField;
    @BindView(R.id.account_name_continue_button) AdidasButton continueButton;

    private ValidationGroup formValidator;

    public static AccountNameFragment newInstance() {
        return new AccountNameFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getPresenter().setView(this);
        return inflater.inflate(R.layout.fragment_account_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting up validation rules
        EditTextValidator.Builder builder = new EditTextValidator.Builder()
                .addRule(new NotBlankRule(false))
                .setPolicy(EditTextValidator.TriggerPolicy.ON_EDIT);
        // One configured builder builds a validator for each field, so both fields get the same
        // rule and trigger policy.
        EditTextValidator validator1 = builder.build(firstNameField);
        EditTextValidator validator2 = builder.build(lastNameField);
        // Displaying errors
        validator1.validate();
        validator2.validate();
        formValidator = new ValidationGroup.Builder()
                .addValidator(validator1)
                .addValidator(validator2)
                .setConsumer((button, valid) -> button.setEnabled(valid))
                .build(continueButton);
        // Validating the group once at start sets the button's enabled state from the fields'
        // current text before the user types anything.
        formValidator.validate();
    }

    @OnClick(R.id.account_name_continue_button) public void onContinueClicked() {
        // Trimming drops surrounding spaces, so " a b " is sent as "a b"; validation ran on the
        // untrimmed text.
        String firstName = firstNameField.getText().toString().trim();
        String lastName = lastNameField.getText().toString().trim();
        getPresenter().submitName(firstName, lastName);
    }

    @OnEditorAction(R.id.account_name_lastname_field)
    public boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // Go on the last-name field submits only when the form is valid and interaction is on.
            // Either way the action is consumed by returning true.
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
    public void onLoaded(Pair<String, String> value) {
        // The pair is read as first name then last name, the same order that submitName takes.
        firstNameField.setText(value.first);
        lastNameField.setText(value.second);
    }

    @Override
    public void onNextPressed() {
        KeyboardUtils.hideKeyboard(getContext());
    }
}
