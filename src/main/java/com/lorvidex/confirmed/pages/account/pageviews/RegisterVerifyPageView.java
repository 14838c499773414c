/*
 * Final registration step: the user types the SMS code, which is sent for checking as soon as it
 * is valid, and a correct code saves the account and logs the user in. The page reads the shared
 * account object and registration model from the base page view, shows the number the code went
 * to, and wires a receiver for two chained actions, verifyCheckCode and then updateAccount. The
 * _isVerifyingCode flag, set when a check starts and cleared when its result arrives, keeps
 * auto-validation from submitting the same code twice. The request button goes back to the request
 * page to get a new code.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.constants.Broadcasts;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVerifyVO;
import com.lorvidex.confirmed.pages.account.components.VerificationCodeField;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.ErrorUtils;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.security.SecurePrefs;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import o.FormValidator;
import o.HostActivity;
import android.support.v4.content.LocalBroadcastManager;
import o.MinLengthRule;
import o.RequiredFieldRule;

/**
 * Register Verify Page
 */
public class RegisterVerifyPageView extends RegisterBasePageView
{

    private static final String TAG = RegisterVerifyPageView.class.getSimpleName();

    @BindView(R.id.indication_text) protected MultiLanguageTextView _indicationText;
    @BindView(R.id.description_text) protected MultiLanguageTextView _descriptionText;
    @BindView(R.id.verification_field) protected VerificationCodeField _codeField;
    @BindView(R.id.request_button) protected MultiLanguageButton _requestButton;

    /**
     * True while a verifyCode request is running; checked by the validator listener and cleared by
     * both verify handlers.
     */
    private boolean _isVerifyingCode;

    /**
     * @return The layout id
     */
    @Override
    public int getLayoutId()
    {
        return R.layout.pageview_account_register_verify;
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

        // Find the country
        CountryVO countryVO = AdidasApplication.getAppModel().getCountryByCode(_adidasAccountVO.phoneCountry);
        // The country comes from the phoneCountry code stored by the request page.
        String phoneNumberWithCountryCode;

        if (countryVO != null)
        {
            // Example: isdCode "49" and number "1701234567" give "+49 1701234567"; with no
            // matching country only the bare number is shown.
            phoneNumberWithCountryCode = "+" + countryVO.isdCode + " " + _adidasAccountVO.phoneNumber;
        } else
        {
            phoneNumberWithCountryCode = _adidasAccountVO.phoneNumber;
        }

        _indicationText.setText(_registrationModel.getIndication());
        _descriptionText.setText(LanguageManager.getStringById("account_register_verification_code", phoneNumberWithCountryCode));

        setupReceiver();
        setupValidator();
    }


    /**
     * Setup the action receiver
     */
    private void setupReceiver()
    {
        // verifyCheckCode success triggers updateAccount, and updateAccount success completes
        // registration.
        ActionErrorReceiver receiver = new ActionErrorReceiver(getContext());

        // onVerifyCodeResponse success
        receiver.registerAction("user_action_verifyCheckCode", new ActionReceiver.ActionListener()
        {
            @Override
            public void onAction(String action, Intent intent)
            {
                // Cleared before the account update starts; progress stays visible until the
                // updateAccount success or error listener hides it.
                _isVerifyingCode = false;

                // Code verified.  Save new account data
                AdidasApplication.getAccountService().updateAccount(_context, _adidasAccountVO, true);
            }
        }, new ActionErrorReceiver.ErrorListener()
        {
            @Override
            public void onError(String action, Intent intent)
            {
                ProgressDialog.hideProgress();

                // Update buttons
                _requestButton.setEnabled(true);
                // The field is cleared and re-enabled so a new code can be typed; the auto
                // validator submits again once it is valid.
                _codeField.clear();
                _codeField.setEnabled(true);

                // Check the error
                if (intent.hasExtra("key_response_error_vo"))
                {
                    ErrorVO errorVO = intent.getParcelableExtra("key_response_error_vo");

                    // An invalid code is shown inline on the field, while other coded errors use
                    // the dialog.
                    if (ErrorUtils.codeEquals("error.sms.code.invalid", errorVO))
                    {
                        _codeField.showError(LanguageManager.getStringById("error_sms_code_invalid"));
                    } else
                    {
                        ErrorAlertDialog.show(intent);
                    }
                } else
                {
                    ErrorAlertDialog.show(intent);
                }

                // Because the flag is still true while clear() runs, any validation that clearing
                // triggers cannot resubmit.
                _isVerifyingCode = false;
            }
        });

        // Update account error
        ActionErrorReceiver.ErrorListener errorListener = new ActionErrorReceiver.ErrorListener()
        {
            @Override
            public void onError(String action, Intent intent)
            {
                // On update failure the typed code stays in the field, and _isVerifyingCode is
                // already false from the verify success.
                ProgressDialog.hideProgress();

                _requestButton.setEnabled(true);

                _codeField.setEnabled(true);

                ErrorAlertDialog.show(intent);
            }
        };

        // onRegisterSuccess
        receiver.registerAction("AccountService_updateAccount", new ActionReceiver.ActionListener()
        {
            @Override
            public void onAction(String action, Intent intent)
            {
                // Order matters: the registration account is merged into the user's account before
                // clear() resets the registration model, and the login state is set before the
                // container closes and the login broadcast goes out.
                ProgressDialog.hideProgress();

                // Merge params to the user's account
                AdidasApplication.getUserModel().getAdidasAccountVO().mergeFrom(_registrationModel.getAdidasAccountVO());

                // Clear data
                _registrationModel.clear();

                // Set user logged in
                AdidasApplication.getUserModel().setUserLoggedIn();

                // Tell the user they have been verified
                Toast.makeText(getContext(), LanguageManager.getStringById("account_register_verification_checking_message_verified"), Toast.LENGTH_LONG).show();

                // Close the dialog
                closeDialog();

                // Send broadcast for login state change
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(Broadcasts.LOGIN_STATE_CHANGE));
            }

        }, errorListener);


        addReceiver(receiver);
    }

    /**
     * Setup the validator for the verification code
     */
    @Override
    protected void setupValidator()
    {
        // _validator comes from the base class; this override adds the code rules and the listener
        // that submits.
        super.setupValidator();

        // Form Validator
        _validator.setAutoValidate(true);

        // Add validator rules
        _validator.addRule(new RequiredFieldRule(_codeField));
        // Example: typing the fourth character makes the form valid and sends the code at once,
        // with no button press.
        _validator.addRule(new MinLengthRule(_codeField, 4));

        _validator.setValidateListener(new FormValidator.ValidateListener()
        {
            @Override
            public void onValidateComplete(boolean valid)
            {
                // A check starts only for a valid form with no check already running, since
                // auto-validation runs again on later changes.
                _codeField.getValue();

                // Verify once the code is valid and no verification is running
                if (valid && !_isVerifyingCode)
                {
                    KeyboardUtils.hideKeyboard(getContext(), getView());

                    // Show progress
                    ProgressDialog.showProgress(getContext());

                    // Both inputs are disabled during the check; the verify error handler and the
                    // update error handler enable them again.
                    _requestButton.setEnabled(false);
                    _codeField.setEnabled(false);

                    // Verify the code
                    PhoneNumberVerifyVO params = new PhoneNumberVerifyVO();
                    // The request pairs the typed code with the phoneVerificationId stored by the
                    // request page and the installation token from SecurePrefs.
                    params.code = (String) _codeField.getValue();
                    params.verifyId = _adidasAccountVO.phoneVerificationId;
                    params.installationToken = SecurePrefs.getString("appInstallToken");
                    // Set before the request is sent, so validations during it are ignored.
                    _isVerifyingCode = true;
                    UserService.verifyCode(getContext(), params, AdidasApplication.getUserModel().getUserId());

                    TrackingUtils.trackEvent("Enter SMS Verification Code");
                }
            }
        });

        _validator.setOptions(false, true);
    }


    /**
     * User clicked the request new button
     */
    @OnClick(R.id.request_button)
    protected void onRequestButtonClick()
    {
        KeyboardUtils.hideKeyboard(getContext(), getView());

        // History is cleared before switching to the request page, where the earlier code and
        // number are prefilled from the shared account.
        clearHistory();
        _page.goView(R.id.account_register_request_new_pageview);

        // Track event
        TrackingUtils.trackEvent("Request New Code");
    }

    /**
     * Close the dialog
     */
    private void closeDialog()
    {
        // Closes the whole page container rather than just this view, which ends the registration
        // flow.
        getPage().getPageManager().getPageContainer().close();
    }


    /**
     * The view is being destroyed.  Release the validator and listeners
     */
    @Override
    public void onDestroy()
    {
        if (_validator != null)
        {
            _validator.setValidateListener(null);
            // Dropping the listener stops any late validation from starting a verifyCode call.
            _validator = null;
        }

        _requestButton.setOnClickListener(null);

        // Destroy verification field
        _codeField.onDestroy();

        // The code field's own teardown runs just before the base cleanup.
        super.onDestroy();
    }
}
