/*
 * Collects the phone code and number for registration and starts SMS verification for them. On
 * create it prefills the fields from the registration model's shared account object, or fills only
 * the code with the ISD code of the user's country, and then builds an action receiver and two
 * validators. Continue, or the keyboard Send action, rechecks the code, writes code, number and
 * country into the shared account and requests phone validation. The validatePhone result triggers
 * verifyPhoneNumber, and the verifyPhone result stores the verification id and opens the verify
 * page. Errors hide progress, re-enable Continue and show a dialog.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.models.UserModel;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVO;
import com.lorvidex.confirmed.data.vo.user.VerifyResponseVO;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import o.FormValidator;
import o.HostActivity;
import common.InputValidationRule;
import o.MinLengthRule;
import o.RequiredFieldRule;

/**
 * Register Request New Page
 */
public class RegisterRequestNewPageView extends AbstractReceiverPageView implements ActionErrorReceiver.ErrorListener
{

    private static final String TAG = RegisterRequestNewPageView.class.getSimpleName();

    @BindView(R.id.phonecode_field) protected InputField _phoneCodeField;
    @BindView(R.id.phonenumber_field) protected InputField _phoneNumberField;
    @BindView(R.id.phonecode_error_text) protected MultiLanguageTextView _phoneCodeErrorText;
    @BindView(R.id.continue_button) protected MultiLanguageButton _continueButton;

    /**
     * Auto-validating form validator whose result only enables or disables Continue; it requires a
     * number of at least 5 characters and a code that matches some country's ISD code.
     */
    private FormValidator _validator;
    /**
     * Second validator, checked only when Continue is clicked; it applies the same ISD code check
     * but also shows or hides the phone code error text.
     */
    private FormValidator _phoneCodeValidator;
    private UserModel _userModel;
    /**
     * Shared account object from the registration model; this page writes phoneCode, phoneNumber,
     * phoneCountry, formattedPhoneNumber and phoneVerificationId into it for the verify page to
     * read.
     */
    private AdidasAccountVO _adidasAccountVO;

    /**
     * @return The layout id
     */
    @Override
    public int getLayoutId()
    {
        return R.layout.pageview_account_register_request_new;
    }

    /**
     * The view is being created.  Setup receiver and validator
     *
     * @param hostActivity  The HostActivity that hosts the Page that hosts this PageView
     * @param page          The Page this PageView is within
     * @param view          the View Object
     * @param savedInstance Data that may have been saved
     */
    @Override
    public void create(HostActivity hostActivity, Page page, View view, Bundle savedInstance)
    {
        super.create(hostActivity, page, view, savedInstance);

        // Get account vo from registrationModel
        _adidasAccountVO = AdidasApplication.getRegistrationModel().getAdidasAccountVO();

        // Model
        _userModel = AdidasApplication.getUserModel();

        // Upper-cased before the country lookup, e.g. "gb" becomes "GB".
        String countryCode = _userModel.getUserCountryCode().toUpperCase();

        // Reuses an earlier entry when the shared account already holds a phone code, so coming
        // back to this page keeps the previous code and number; otherwise only the code field is
        // seeded and the number stays empty.
        if (_adidasAccountVO != null && !TextUtils.isEmpty(_adidasAccountVO.phoneCode))
        {
            _phoneCodeField.setText(_adidasAccountVO.phoneCode);
            _phoneNumberField.setText(_adidasAccountVO.phoneNumber);
        } else
        {
            _phoneCodeField.setText(AdidasApplication.getAppModel().getCountryByCode(countryCode).isdCode);
        }

        // Replaces only the left padding of the code's edit text with 30 pixels and keeps the
        // other three sides.
        _phoneCodeField.getEditText().setPadding(30, _phoneCodeField.getEditText().getPaddingTop(), _phoneCodeField.getEditText().getPaddingRight(), _phoneCodeField.getEditText().getPaddingBottom());

        // Stays disabled until the auto validator first reports a valid form.
        _continueButton.setEnabled(false);

        _phoneNumberField.setFocus();
        // The keyboard Send action submits only when Continue is enabled, that is when the last
        // validation passed; returning false leaves the event unconsumed.
        _phoneNumberField.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
            {
                if (i == EditorInfo.IME_ACTION_SEND && _continueButton.isEnabled())
                {
                    onContinueButtonClick();
                }

                return false;
            }
        });

        setupReceiver();
        setupValidator();
    }


    /**
     * Setup the action receiver
     */
    private void setupReceiver()
    {
        // The actions form a chain: validatePhone, sent from Continue, leads to verifyPhoneNumber,
        // whose verifyPhone result moves on to the verify page. Actions registered with this page
        // as error listener fall back to onError below.
        ActionErrorReceiver receiver = new ActionErrorReceiver(getContext());

        // onPhoneCountryValidation success
        receiver.registerAction("user_action_validatePhone", new ActionReceiver.ActionListener()
        {
            @Override
            public void onAction(String action, Intent intent)
            {
                // Store the formatted number and request the phone verification
                String formattedPhoneNumber = intent.getStringExtra("key_response_result");
                // The formatted number is kept on the account, but the verification request still
                // sends the raw phoneNumber together with phoneCountry, the value of geteUCI and
                // the user id.
                _adidasAccountVO.formattedPhoneNumber = formattedPhoneNumber;
                UserService.verifyPhoneNumber(getContext(), new PhoneNumberVO(_adidasAccountVO.phoneCountry, _adidasAccountVO.phoneNumber, null, _userModel.geteUCI()), _userModel.getUserId());
            }
        }, this);

        // onPhoneNumberLookup success
        receiver.registerAction("AccountService_lookupMobileNumber", new ActionReceiver.ActionListener()
        {
            @Override
            public void onAction(String action, Intent intent)
            {
                intent.getStringExtra("key_response_result");
            }
        }, this);

        // onPhoneNumberVerification success
        receiver.registerAction("user_action_verifyPhone", new ActionReceiver.ActionListener()
        {
            @Override
            public void onAction(String action, Intent intent)
            {
                // The progress shown by onContinueButtonClick stays up across both requests and is
                // hidden only here or in an error handler.
                ProgressDialog.hideProgress();

                VerifyResponseVO verifyResponseVO = intent.getParcelableExtra("key_response_result");
                // A missing response still moves on to the next page and leaves
                // phoneVerificationId unchanged.
                if (verifyResponseVO != null)
                {
                    _adidasAccountVO.phoneVerificationId = verifyResponseVO.verifyId;
                }

                // Goto next page
                goView(R.id.account_register_verify_pageview);
            }
        }, new ActionErrorReceiver.ErrorListener()
        {
            @Override
            public void onError(String action, Intent intent)
            {
                ProgressDialog.hideProgress();
                // Re-enabled because onContinueButtonClick disabled it before starting the request
                // chain.
                _continueButton.setEnabled(true);

                // Check the error
                if (intent.hasExtra("key_response_error_vo"))
                {
                    ErrorVO errorVO = intent.getParcelableExtra("key_response_error_vo");

                    // A coded error on the "number" field takes priority and shows the generic
                    // invalid phone message; any other error, or an intent without an error
                    // object, falls through to the dialog built from the intent.
                    String errorCode = errorVO.code;

                    // Determine if error is related to number formatting
                    ErrorVO numberError = errorVO.getErrorForField("number");

                    if (numberError != null && numberError.code != null)
                    {
                        ErrorAlertDialog.show(LanguageManager.getStringById("error_invalid_phone"));
                        return;
                    }

                    // For error.sms.active the dialog is shown and closing it still opens the
                    // verify page, which then uses whatever phoneVerificationId the account
                    // already holds.
                    if (errorCode != null && errorCode.equals("error.sms.active"))
                    {
                        ErrorAlertDialog.show(intent, new ErrorAlertDialog.CloseListener()
                        {
                            @Override
                            public void onDialogClose()
                            {
                                goView(R.id.account_register_verify_pageview);
                            }
                        });
                        return;
                    }
                }

                // Default error
                ErrorAlertDialog.show(intent);
            }
        });

        addReceiver(receiver);
    }

    /**
     * Setup the form validator
     */
    private void setupValidator()
    {
        // Form Validator
        _validator = new FormValidator();
        // With auto-validation on, onValidateComplete mirrors each result onto the Continue
        // button.
        _validator.setAutoValidate(true);

        _validator.setValidateListener(new FormValidator.ValidateListener()
        {
            @Override
            public void onValidateComplete(boolean valid)
            {
                // Enable or disable the continue button
                _continueButton.setEnabled(valid);
            }
        });

        // Add validator rules
        _validator.addRule(new RequiredFieldRule(_phoneNumberField));
        // Example: "1234" fails the 5-character minimum and "12345" passes.
        _validator.addRule(new MinLengthRule(_phoneNumberField, 5));
        // Valid only on an exact string match with some country's isdCode, so extra characters or
        // whitespace make it fail.
        _validator.addRule(new InputValidationRule(_phoneCodeField)
        {
            @Override
            public boolean isValid()
            {

                for (CountryVO country : AdidasApplication.getAppModel().getCountries())
                {
                    if (_phoneCodeField.getText().equals(country.isdCode))
                    {
                        return true;
                    }
                }

                return false;
            }
        });

        _validator.setOptions(false, true);

        // Not auto-validating, so the code error text changes only when Continue is pressed.
        _phoneCodeValidator = new FormValidator();
        _phoneCodeValidator.addRule(new InputValidationRule(_phoneCodeField)
        {
            @Override
            public boolean isValid()
            {
                for (CountryVO country : AdidasApplication.getAppModel().getCountries())
                {
                    if (_phoneCodeField.getText().equals(country.isdCode))
                    {
                        _phoneCodeErrorText.setVisibility(View.GONE);
                        return true;
                    }
                }

                // No country matched: the error text is shown and the click does nothing more.
                _phoneCodeErrorText.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }


    /**
     * Handle errors returned from the action
     */
    @Override
    public void onError(String action, Intent intent)
    {
        // Notify the user of an error
        ProgressDialog.hideProgress();
        // Shared fallback for validatePhone and the lookup action: hides progress, re-enables
        // Continue and shows the intent's error.
        _continueButton.setEnabled(true);
        ErrorAlertDialog.show(intent);
    }


    /**
     * User clicked the Continue button.
     */
    @OnClick(R.id.continue_button)
    protected void onContinueButtonClick()
    {
        // The keyboard is hidden even when the code check then fails.
        KeyboardUtils.hideKeyboard(getContext(), getView());

        // Only the phone code is rechecked here; the number rules are already enforced because
        // Continue and Send work only while the form is valid.
        if (_phoneCodeValidator.isValid())
        {
            // The entered values go into the shared account before the country lookup, so they are
            // stored even when the lookup fails.
            _adidasAccountVO.phoneCode = _phoneCodeField.getText();
            _adidasAccountVO.phoneNumber = _phoneNumberField.getText();

            // The country's own code, not the ISD code, is what both later requests send as
            // phoneCountry.
            CountryVO country = AdidasApplication.getAppModel().getCountryByIsdCode(_adidasAccountVO.phoneCode);

            // With no country for the code the click ends silently, leaving Continue enabled and
            // no progress shown.
            if (country == null)
            {
                return;
            }

            _adidasAccountVO.phoneCountry = country.code;

            // Validate the phone number
            ProgressDialog.showProgress(getContext());
            // Disabled so a second request cannot start while one is running; progress stays up
            // until verifyPhone succeeds or an error handler hides it.
            _continueButton.setEnabled(false);
            UserService.validatePhoneNumber(getContext(), new PhoneNumberVO(_adidasAccountVO.phoneCountry, _adidasAccountVO.phoneNumber));
        }
    }

    /**
     * The view is being destroyed.  Release the validator and listeners
     */
    @Override
    public void onDestroy()
    {
        if (_validator != null)
        {
            // Only the auto validator is released here; its listener refers to the Continue
            // button.
            _validator.setValidateListener(null);
            _validator = null;
        }

        // Remove listeners
        _phoneNumberField.getEditText().setOnEditorActionListener(null);

        // The Send handler on the number field is detached just before this, so neither input path
        // can call into the page after destroy.
        _continueButton.setOnClickListener(null);

        super.onDestroy();
    }
}
