package com.lorvidex.confirmed.pages.account.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVerifyVO;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.Arrays;

import common.ActionCallbacks;
import common.ActionClient;
import common.AppSession;
import common.BaseLayoutView;
import common.ChangeNotifier;
import common.FormFieldBase;
import common.KeyboardHelper;
import common.LocalizedStrings;

/**
 * Screen where the user enters a four-digit verification code, one digit per field, sent to the
 * account's phone number.
 */
public class RegisterVerificationCodeView extends BaseLayoutView
{
    @Bind(R.id.code1_field) protected InputField _code1Field;
    @Bind(R.id.code2_field) protected InputField _code2Field;
    @Bind(R.id.code3_field) protected InputField _code3Field;
    @Bind(R.id.code4_field) protected InputField _code4Field;

    @Bind(R.id.phone_number_text) protected MultiLanguageTextView _phoneNumberText;
    @Bind(R.id.change_phonenumber_button) protected MultiLanguageTextView _changeButton;
    @Bind(R.id.continue_button) protected MultiLanguageButton _continueButton;

    /**
     * Captured once at construction, so the code is checked against the phone number the account
     * held when the view was built.
     */
    private AdidasAccountVO adidasAccount = AppSession.getUserModel().getAdidasAccountVO();
    private ArrayList<InputField> codeFields = new ArrayList<>(Arrays.asList(_code1Field, _code2Field, _code3Field, _code4Field));
    private ActionClient phoneVerifier;

    public RegisterVerificationCodeView(Context context)
    {
        super(context, R.layout.view_account_register_verification_code);

        // Lets the anonymous listeners below reach this view's fields and phoneVerifier.
        final RegisterVerificationCodeView self = this;

        // If the phone number has been changed, send it to the server so a new verification code is sent
        if(AppSession.getUserModel().isPhoneNumberChanged())
        {
            // Show the loading dialog so the user knows something is happening
            ProgressDialog.show(getContext());

            // Create a new event listener to get the answers from the server
            phoneVerifier = new ActionClient(getContext());

            // Listen for the response of the phone verification call
            phoneVerifier.addAction("user_action_verifyPhone", new ActionCallbacks.EventRequestListener()
            {
                @Override
                public void onEvent(String action, Intent intent)
                {
                    // The number text is only revealed once the new code has been requested; the
                    // else branch shows it straight away.
                    ProgressDialog.hide();
                    self._phoneNumberText.setVisibility(View.VISIBLE);
                }
            }, new ActionClient.FailureCallback()
            {
                @Override
                public void onFailure(String s, Intent intent)
                {
                    ProgressDialog.hide();
                }
            });

            // Listen for the response of the verification code call
            phoneVerifier.addAction("user_action_verifyCheckCode", new ActionCallbacks.EventRequestListener()
            {
                @Override
                public void onEvent(String action, Intent intent)
                {
                    // Stop listening for the server responses once the code is accepted
                    if(self.phoneVerifier != null)
                    {
                        self.phoneVerifier.destroy();
                        self.phoneVerifier = null;
                    }
                }
            }, new ActionClient.FailureCallback()
            {
                @Override
                public void onFailure(String s, Intent intent)
                {
                    ProgressDialog.hide();
                    // Gives the user another try after a failed code check; the click handler
                    // disabled the button.
                    self._continueButton.setEnabled(true);
                }
            });

            // Registered before the request is sent so its response is not missed.
            phoneVerifier.register();

            // Create a new phone verification object and populate it to be sent
            PhoneNumberVO phone = new PhoneNumberVO();
            phone.isdCountry = adidasAccount.phoneCode;
            phone.number = adidasAccount.phoneNumber;

            // Start the request to the server
            UserService.verifyPhoneNumber(getContext(), phone);

            // Logging the event for flurry
            FlurryAgent.logEvent("Send New Verification Code");
        }
        else
        {
            // The number has not been changed, so there are no reason to stay showing the loading anymore.
            ProgressDialog.hide();

            // Show the text with the phone number
            this._phoneNumberText.setVisibility(View.VISIBLE);

        }

        // Setup all the code fields
        for(InputField field : codeFields)
        {
            // When focus jumps back to a filled field, the next key press replaces its digit
            // instead of appending.
            field.setSelectAllOnFocus(true);
            field.setOnChangeListener(new CodeFieldChangeListener(field));
        }

        // Get the country based on the phone code and create a phone number string
        String phoneNumber = "+" + AppSession.getCountryModel().getCountryByCode(AppSession.getUserModel().getAdidasAccountVO().phoneCode).isdCode + " " + AppSession.getUserModel().getAdidasAccountVO().phoneNumber;

        // Insert the phone number into the localized text
        this._phoneNumberText.setMovementMethod(LinkMovementMethod.getInstance());
        String text = LocalizedStrings.get("account_register_verification_code");
        // The localized text is expected to contain one format placeholder for the number; a
        // missing string leaves the view with no text.
        this._phoneNumberText.setText(text == null ? null : String.format(text, phoneNumber));

        // Make the button underline
        this._changeButton.setPaintFlags(_changeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Disabling the continue button until all fields are filled
        this._continueButton.setEnabled(false);
    }

    @OnClick(R.id.change_phonenumber_button)
    protected void onChangePhoneNumberButtonClick()
    {
        // Hide the keyboard and go back
        KeyboardHelper.hideKeyboard(getContext(), this);

        // Stop listening for the server responses
        if(phoneVerifier != null)
        {
            phoneVerifier.destroy();
            phoneVerifier = null;
        }

        // Goes back to the previous screen so the number can be edited.
        navigator.back();

        // Log the event
        FlurryAgent.logEvent("Resend Verification Code");
    }

    @OnClick(R.id.continue_button)
    protected void onContinueButtonClick()
    {
        // First of all disable the continue button, so the user cant click again while waiting the answer from the server
        _continueButton.setEnabled(false);

        // Close the keyboard
        KeyboardHelper.hideKeyboard(getContext(), this);

        // Display the loader while its verifying the code
        ProgressDialog.show(getContext());

        // Create a new object to hold the code and phone number
        PhoneNumberVerifyVO phone = new PhoneNumberVerifyVO();
        // Digits are joined in list order, e.g. fields "4", "0", "7", "1" give "4071".
        String code = "";

        // Iterate over all the fields and concat all the numbers
        for (InputField field : codeFields)
            code += field.getValue();

        phone.code = code;
        phone.isdCountry = adidasAccount.phoneCode;
        phone.number = this.adidasAccount.phoneNumber;

        // Call the verify code method
        UserService.verifyCode(getContext(), phone);

        // Logging the event for flurry
        FlurryAgent.logEvent("Verify Your Number");
    }

    /**
     * Moves focus between the code fields as they are typed or cleared, and enables continue only
     * when all four hold a value.
     */
    final class CodeFieldChangeListener implements ChangeNotifier.OnChangeListener
    {
        private InputField field;
        /**
         * The enclosing screen, whose field list and continue button this listener drives.
         */
        private RegisterVerificationCodeView view = RegisterVerificationCodeView.this;

        public CodeFieldChangeListener(InputField field)
        {
            this.field = field;
        }

        @Override
        public void onChange(FormFieldBase formFieldBase)
        {
            InputField field = (InputField) formFieldBase;

            // Uses the field given at construction, not the argument. If it is not in the list,
            // position is -1, so a filled value focuses the first field and an empty one moves
            // nowhere.
            int position   = this.view.codeFields.indexOf(this.field);
            int nextIndex  = position + 1;
            int prevIndex  = position - 1;

            // If the field is filled, the cursor will go to the next empty field.
            // If the fiel be empty, the cursor will go back to the previous filed
            if(field.getValue().length() > 0)
            {
                // Filling the last field keeps focus there.
                if(nextIndex < this.view.codeFields.size())
                    this.view.codeFields.get(nextIndex).setFocus();
            }
            else
            {
                // Clearing the first field keeps focus there.
                if(prevIndex >= 0)
                    this.view.codeFields.get(prevIndex).setFocus();
            }

            // Iterate over all the fields and see if all of them are filled.
            // If they are filled, enable the continue button
            boolean allFilled = true;
            for(InputField f : this.view.codeFields)
            {
                // Null and empty values both count as unfilled.
                if(TextUtils.isEmpty(f.getValue()))
                {
                    allFilled = false;
                    break;
                }
            }

            // Update the continue button state
            this.view._continueButton.setEnabled(allFilled);
        }
    }
}
