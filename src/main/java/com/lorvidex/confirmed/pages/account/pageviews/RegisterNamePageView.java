/*
 * Runs the registration step that collects first and last name. Any saved names are filled in, and
 * both fields are required before continue is enabled. Continue stores the names on the shared
 * account, moves to the next page named by the registration model, and records a tracking event.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.security.SecurePrefs;

import o.FormValidator;
import o.HostActivity;
import o.RequiredFieldRule;

public class RegisterNamePageView extends RegisterBasePageView
{
    private static final String TAG = RegisterNamePageView.class.getSimpleName();

    @Override
    public int getLayoutId()
    {
        return R.layout.pageview_account_register_name;
    }

    @BindView(R.id.indication_text) protected MultiLanguageTextView _indicationText;
    @BindView(R.id.firstname_field) protected InputField _firstNameField;
    @BindView(R.id.lastname_field) protected InputField _lastNameField;
    @BindView(R.id.continue_button) protected MultiLanguageButton _continueButton;

    @Override
    public void create(HostActivity activity, Page page, View content, Bundle savedInstanceState)
    {
        super.create(activity, page, content, savedInstanceState);

        // initialize to existing value
        if (_adidasAccountVO != null && !TextUtils.isEmpty(_adidasAccountVO.firstName)) {
            // The prefill check looks only at the first name, so a saved last name is restored
            // only when a first name was also saved.
            _firstNameField.setText(_adidasAccountVO.firstName);
            _lastNameField.setText(_adidasAccountVO.lastName);
        }

        // initialize to registration indication
        _indicationText.setText(_registrationModel.getIndication());
        _continueButton.setEnabled(false);

        // The first name field receives focus so the user can type straight away.
        _firstNameField.setFocus();

        // Only the last name field handles the send action, since it is the final input on the
        // page.
        _lastNameField.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_SEND && _continueButton.isEnabled()) {
                    onContinueButtonClick();
                }

                return false;
            }
        });

        setupValidator();
    }

    @Override
    protected void setupValidator()
    {
        // The superclass creates the validator, which is then configured here.
        super.setupValidator();

        _validator.setRequired(true);
        _validator.setValidateListener(new FormValidator.ValidateListener()
        {
            @Override
            public void onValidateComplete(boolean passed)
            {
                // The continue button follows the validation result every time the rules run.
                _continueButton.setEnabled(passed);
            }
        });

        _validator.addRule(new RequiredFieldRule(_firstNameField), LanguageManager.getStringById("validation_password_letter"));
        _validator.addRule(new RequiredFieldRule(_lastNameField), LanguageManager.getStringById("validation_password_letter"));
        // Running the validator at once lets prefilled names enable continue without any edit.
        _validator.validate(false, true);
    }

    @OnClick(R.id.continue_button)
    protected void onContinueButtonClick()
    {
        KeyboardUtils.hideKeyboard(getContext(), getView());

        SecurePrefs.contains("userFirstName");

        // Both names are written to the shared account before navigating, so later steps and the
        // age confirmation message can read them.
        _adidasAccountVO.firstName = _firstNameField.getText();
        _adidasAccountVO.lastName = _lastNameField.getText();

        _page.goView(_registrationModel.getNextPageView());

        TrackingUtils.trackEvent("Continue from name");
    }

    @Override
    public void onDestroy()
    {
        if (_validator != null) {
            _validator.setValidateListener(null);
            _validator = null;
        }

        // The listeners are detached before the superclass clears the validator it shares with
        // this page.
        _lastNameField.getEditText().setOnEditorActionListener(null);
        _continueButton.setOnClickListener(null);

        super.onDestroy();
    }
}
