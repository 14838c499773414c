/*
 * Runs the phone-number step of registration: it prefills the phone code, gates the continue
 * button with form validation, and starts a chain of service calls whose results come back as
 * broadcast actions handled in setupReceiver. Continue checks the phone code against the country
 * list, stores the phone data on the inherited account object, and asks for the number to be
 * validated. That result leads to account creation or update, then to user registration.
 * Registration either closes the page container for an already verified account or requests SMS
 * verification and moves on to the verify page. Consent text is fetched on resume and turned into
 * the opt-in checkbox and text by setConsent.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.models.UserModel;
import com.lorvidex.confirmed.data.vo.ConsentVO;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserResponseVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserVO;
import com.lorvidex.confirmed.data.vo.user.CredentialsLoginProvider;
import com.lorvidex.confirmed.data.vo.user.LoginUserCredentialsVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVO;
import com.lorvidex.confirmed.data.vo.user.VerifyResponseVO;
import com.lorvidex.confirmed.pages.account.dialogs.RegisterConsentDialog;
import com.lorvidex.confirmed.pages.account.dialogs.RegisterInfoDialog;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import common.ClickableLink;
import o.FormValidator;
import o.HostActivity;
import common.InputValidationRule;
import common.LinkHighlighter;
import android.text.method.LinkMovementMethod;
import common.LinkSpan;
import o.MinLengthRule;
import o.RequiredFieldRule;

/**
 * Passing this class as the error listener for a receiver action routes that action's failures to
 * onError below, which hides progress, re-enables continue and shows the error.
 */
public class RegisterPhonePageView extends RegisterBasePageView implements ActionErrorReceiver.ErrorListener {
    private static final String TAG = RegisterPhonePageView.class.getSimpleName();

    @BindView(R.id.continue_button)
    protected MultiLanguageButton _continueButton;
    /**
     * Stays null until the consent action arrives, and onResume fetches consent only while it is
     * null, so consent text that has loaded is not requested again on later resumes.
     */
    private ConsentVO _consentVO;

    @BindView(R.id.indication_text)
    protected MultiLanguageTextView _indicationText;

    @BindView(R.id.optin_checkbox)
    protected CheckBox _optinCheckBox;

    @BindView(R.id.optin_text)
    protected MultiLanguageTextView _optinText;

    @BindView(R.id.phonecode_error_text)
    protected MultiLanguageTextView _phoneCodeErrorText;

    @BindView(R.id.phonecode_field)
    protected InputField _phoneCodeField;
    /**
     * Kept apart from the inherited auto-validating validator, so the country-code check runs only
     * when continue is pressed, not on each keystroke.
     */
    private FormValidator _phoneCodeValidator;

    @BindView(R.id.phonenumber_field)
    protected InputField _phoneNumberField;
    /**
     * Both dialogs are kept in fields so onPause can dismiss whichever one is open.
     */
    private RegisterConsentDialog _registerConsentDialog;
    private RegisterInfoDialog _registerInfoDialog;

    @BindView(R.id.terms_text)
    protected MultiLanguageTextView _termsText;
    private UserModel _userModel;

    @Override
    public int getLayoutId() {
        return R.layout.pageview_account_register_phone;
    }

    @Override
    public void create(HostActivity hostActivity, Page page, View view, Bundle bundle) {
        super.create(hostActivity, page, view, bundle);
        this._userModel = AdidasApplication.getUserModel();
        // Upper-cased because the same value is the key for the country lookup below, and the
        // lookup result is used directly.
        String upperCase = AdidasApplication.getUserModel().getUserCountryCode().toUpperCase();
        if (this._adidasAccountVO != null && !TextUtils.isEmpty(this._adidasAccountVO.phoneCode)) {
            this._phoneCodeField.setText(this._adidasAccountVO.phoneCode);
            this._phoneNumberField.setText(this._adidasAccountVO.phoneNumber);
        } else {
            this._phoneCodeField.setText(AdidasApplication.getAppModel().getCountryByCode(upperCase).isdCode);
        }
        // Sets the left padding of the code field's edit text to 30 pixels and keeps the other
        // three paddings.
        this._phoneCodeField.getEditText().setPadding(30, this._phoneCodeField.getEditText().getPaddingTop(), this._phoneCodeField.getEditText().getPaddingRight(), this._phoneCodeField.getEditText().getPaddingBottom());
        this._indicationText.setText(this._registrationModel.getIndication());
        // Starts disabled; the validate listener set in setupValidator enables it once all rules
        // pass.
        this._continueButton.setEnabled(false);
        this._phoneNumberField.setFocus();
        this._phoneNumberField.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Checking the button's state keeps the keyboard action from skipping validation.
                // Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND && RegisterPhonePageView.this._continueButton.isEnabled()) {
                    RegisterPhonePageView.this.onContinueButtonClick();
                }
                return false;
            }
        });
        // The link text comes from the language strings, and the click handler ignores the url
        // argument and opens the terms info dialog instead.
        ClickableLink myAdidasLink = new ClickableLink(LanguageManager.getStringById("account_register_accept_terms_link"));
        myAdidasLink.textColor = this._termsText.getCurrentTextColor();
        myAdidasLink.lineSpacing = 0.0f;
        myAdidasLink.listener = new ClickableLink.ClickListener() {
            @Override
            public void onClick(String url) {
                RegisterPhonePageView.this.showRegisterInfoDialog();
            }
        };
        // Turns the terms link inside the terms text into a clickable span
        MultiLanguageTextView termsView = this._termsText;
        LinkHighlighter highlighter = new LinkHighlighter();
        highlighter.context = termsView.getContext();
        highlighter.text = (highlighter.textView = termsView).getText().toString();
        highlighter.links.add(myAdidasLink);
        highlighter.highlight();
        setupReceiver();
        setupValidator();
        // The opt-in stays hidden until setConsent gets non-empty consent text.
        this._optinCheckBox.setVisibility(View.GONE);
        this._optinText.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is built from the user's country code, that country's legal entity and the
        // lower-cased default locale language, and its reply arrives as the getConsentContent
        // action.
        if (this._consentVO == null) {
            String upperCase = AdidasApplication.getUserModel().getUserCountryCode().toUpperCase();
            AdidasApplication.getAccountService().getConsentContent(getContext(), upperCase, AdidasApplication.getAppModel().getCountryByCode(upperCase).legalEntity, Locale.getDefault().getLanguage().toLowerCase());
        }
    }

    private void setupReceiver() {
        // Each register call binds an action name to a success listener and an error listener; the
        // finished receiver is handed to addReceiver at the end of this method.
        ActionErrorReceiver receiver = new ActionErrorReceiver(getContext());
        receiver.register("AccountService_getConsentContent", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String event, Intent extras) {
                ConsentVO consentVO = (ConsentVO) extras.getParcelableExtra("consent");
                RegisterPhonePageView.this.setConsent(consentVO);
            }
        }, this);
        receiver.register("user_action_validatePhone", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String event, Intent extras) {
                // The validated number from the response is saved as the formatted number. An
                // account is created only when the email status is not FULL_ACCOUNT and no account
                // was created yet; otherwise the existing account is updated, so a FULL_ACCOUNT
                // status always leads to an update.
                String phoneId = extras.getStringExtra("key_response_result");
                RegisterPhonePageView.this._adidasAccountVO.formattedPhoneNumber = phoneId;
                if (!RegisterPhonePageView.this._adidasAccountVO.emailStatus.equals("FULL_ACCOUNT") && !RegisterPhonePageView.this._adidasAccountVO.accountCreated) {
                    AdidasApplication.getAccountService().createAccount(RegisterPhonePageView.this.getContext(), RegisterPhonePageView.this._adidasAccountVO);
                } else {
                    AdidasApplication.getAccountService().updateAccount(RegisterPhonePageView.this.getContext(), RegisterPhonePageView.this._adidasAccountVO, false);
                }
            }
        }, this);
        receiver.register("AccountService_lookupMobileNumber", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String event, Intent extras) {
                extras.getStringExtra("key_response_result");
            }
        }, this);
        receiver.register("AccountService_createAccount", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String event, Intent extras) {
                // Setting this flag makes a later continue from this page take the update branch
                // of the validatePhone handler instead of creating the account again.
                RegisterPhonePageView.this._adidasAccountVO.accountCreated = true;
                RegisterPhonePageView.this.registerUser();
            }
        }, this);
        receiver.register("AccountService_updateAccount", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String event, Intent extras) {
                // The registration model's account data is merged into the user model first, so
                // both later paths see it; an unregistered user is registered, and a registered
                // one goes straight to phone verification.
                AdidasApplication.getUserModel().getAdidasAccountVO().mergeFrom(RegisterPhonePageView.this._registrationModel.getAdidasAccountVO());
                if (!RegisterPhonePageView.this._registrationModel.isRegistered()) {
                    RegisterPhonePageView.this.registerUser();
                } else {
                    RegisterPhonePageView.this.verifyPhoneNumber();
                }
            }
        }, this);
        receiver.register("user_action_register", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String event, Intent extras) {
                // A verified account ends the flow here: progress is hidden, data merged, the
                // registration model cleared, the user marked logged in, and the page container
                // closed. The return skips verifyPhoneNumber, which is reached only for unverified
                // accounts.
                AuthenticateUserResponseVO authenticateUserResponseVO = (AuthenticateUserResponseVO) extras.getParcelableExtra("key_response_result");
                if (authenticateUserResponseVO.account.isVerifiedAccount()) {
                    ProgressDialog.hideProgress();
                    AdidasApplication.getUserModel().getAdidasAccountVO().mergeFrom(RegisterPhonePageView.this._registrationModel.getAdidasAccountVO());
                    RegisterPhonePageView.this._registrationModel.clear();
                    AdidasApplication.getUserModel().setUserLoggedIn();
                    Toast.makeText(RegisterPhonePageView.this.getContext(), LanguageManager.getStringById("account_register_verification_checking_message_verified"), Toast.LENGTH_LONG).show();
                    RegisterPhonePageView.this.getPage().getPageManager().getPageContainer().close();
                    return;
                }
                RegisterPhonePageView.this.verifyPhoneNumber();
            }
        }, this);
        receiver.register("user_action_verifyPhone", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String event, Intent extras) {
                // Progress is hidden before navigating. The verify id is stored only when the
                // response carries one, and history is cleared before the verify page is shown.
                ProgressDialog.hideProgress();
                VerifyResponseVO verifyResponseVO = (VerifyResponseVO) extras.getParcelableExtra("key_response_result");
                if (verifyResponseVO != null) {
                    RegisterPhonePageView.this._adidasAccountVO.phoneVerificationId = verifyResponseVO.verifyId;
                }
                RegisterPhonePageView.this.clearHistory();
                RegisterPhonePageView.this.goView(R.id.account_register_verify_pageview);
            }
        }, new ActionErrorReceiver.ErrorListener() {
            @Override
            public void onError(String action, Intent extras) {
                // There are three outcomes. A coded error on the number field shows the
                // invalid-phone message and goes to the request-new page. Otherwise the code
                // error.sms.active shows the server error and still goes to the verify page. Any
                // other failure, including one with no error object, shows the error and goes to
                // the request-new page. The field check runs first, so it wins when both apply.
                ProgressDialog.hideProgress();
                if (extras.hasExtra("key_response_error_vo")) {
                    ErrorVO errorVO = (ErrorVO) extras.getParcelableExtra("key_response_error_vo");
                    String code = errorVO.code;
                    ErrorVO numberError = errorVO.getErrorForField("number");
                    if (numberError != null && numberError.code != null) {
                        ErrorAlertDialog.show(LanguageManager.getStringById("error_invalid_phone"), new ErrorAlertDialog.CloseListener() {
                            @Override
                            public void onDialogClose() {
                                RegisterPhonePageView.this.clearHistory();
                                RegisterPhonePageView.this.goView(R.id.account_register_request_new_pageview);
                            }
                        });
                        return;
                    } else if (code != null && code.equals("error.sms.active")) {
                        ErrorAlertDialog.show(extras, new ErrorAlertDialog.CloseListener() {
                            @Override
                            public void onDialogClose() {
                                RegisterPhonePageView.this.clearHistory();
                                RegisterPhonePageView.this.goView(R.id.account_register_verify_pageview);
                            }
                        });
                        return;
                    }
                }
                ErrorAlertDialog.show(extras, new ErrorAlertDialog.CloseListener() {
                    @Override
                    public void onDialogClose() {
                        RegisterPhonePageView.this.clearHistory();
                        RegisterPhonePageView.this.goView(R.id.account_register_request_new_pageview);
                    }
                });
            }
        });
        addReceiver(receiver);
    }

    @Override
    protected void setupValidator() {
        super.setupValidator();
        // Auto-validation reruns the rules below and passes the result to the listener, so the
        // button follows the form state: both fields filled and the number at least 5 characters
        // long.
        this._validator.setAutoValidate(true);
        this._validator.setValidateListener(new FormValidator.ValidateListener() {
            @Override
            public void onValidateComplete(boolean result) {
                RegisterPhonePageView.this._continueButton.setEnabled(result);
            }
        });
        this._validator.addRule(new RequiredFieldRule(this._phoneCodeField));
        this._validator.addRule(new RequiredFieldRule(this._phoneNumberField));
        this._validator.addRule(new MinLengthRule(this._phoneNumberField, 5));
        this._validator.setOptions(false, true);
        this._phoneCodeValidator = new FormValidator();
        // The phone code is only valid if it matches a known country's ISD code
        this._phoneCodeValidator.addRule(new InputValidationRule(this._phoneCodeField) {
            @Override
            public boolean isValid() {
                // Compares the field text exactly with each country's ISD code. As a side effect
                // it hides the error text on a match and shows it when no country matches,
                // including when the country list is empty.
                for (CountryVO country : AdidasApplication.getAppModel().getCountries()) {
                    if (RegisterPhonePageView.this._phoneCodeField.getText().equals(country.isdCode)) {
                        RegisterPhonePageView.this._phoneCodeErrorText.setVisibility(View.GONE);
                        return true;
                    }
                }
                RegisterPhonePageView.this._phoneCodeErrorText.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    private void registerUser() {
        // The register payload carries the push channel id, the user's country and a credentials
        // provider built from a string-resource provider type plus the user's eUCI and access
        // token; the result arrives as user_action_register.
        AuthenticateUserVO authenticateUserVO = new AuthenticateUserVO();
        authenticateUserVO.pushToken = this._userModel.getUaChannelID();
        authenticateUserVO.country = this._userModel.getUserCountryCode();
        authenticateUserVO.loginProvider = new CredentialsLoginProvider(this._context.getString(R.string.provider_type), new LoginUserCredentialsVO(this._userModel.geteUCI(), this._userModel.getAdidasAccessToken()));
        UserService.register(this._context, authenticateUserVO);
        // Tracking runs right after the request is sent, before any result is known.
        trackCreateAccount();
    }

    private void trackCreateAccount() {
        // Only the last dash-separated piece of the date of birth is sent: "1990-05-12" gives
        // "12", and a value with no dash is sent whole.
        String[] dobItems = this._adidasAccountVO.dateOfBirth.split("-");
        Map<String, String> properties = new HashMap<>();
        properties.put("DOB", dobItems[dobItems.length - 1]);
        properties.put("Receive Marketing Content", this._adidasAccountVO.consent.booleanValue() ? "Yes" : "No");
        TrackingUtils.trackEvent("Create Account", properties);
    }

    private void verifyPhoneNumber() {
        // Uses the phone country and digits stored by onContinueButtonClick, with null as the
        // third argument; the result or error comes back as user_action_verifyPhone.
        UserService.verifyPhoneNumber(getContext(), new PhoneNumberVO(this._adidasAccountVO.phoneCountry, this._adidasAccountVO.phoneNumber, null, this._userModel.geteUCI()), this._userModel.getUserId());
    }

    @Override
    public void onPause() {
        // Dismissing and clearing both dialogs keeps them from staying on screen after the page
        // pauses; super.onPause runs last.
        if (this._registerInfoDialog != null) {
            this._registerInfoDialog.dismiss();
            this._registerInfoDialog = null;
        }
        if (this._registerConsentDialog != null) {
            this._registerConsentDialog.dismiss();
            this._registerConsentDialog = null;
        }
        super.onPause();
    }

    @Override
    public void onError(String event, Intent extras) {
        ProgressDialog.hideProgress();
        this._continueButton.setEnabled(true);
        ErrorAlertDialog.show(extras);
    }

    @OnClick({R.id.continue_button})
    protected void onContinueButtonClick() {
        // The keyboard is hidden before anything else. Only the country-code rule is checked here,
        // since the other rules already control whether the button is enabled.
        KeyboardUtils.hideKeyboard(getContext(), getView());
        if (this._phoneCodeValidator.validate()) {
            // Showing progress and disabling the button stop a second submit while the request
            // chain runs; success handlers or onError hide the progress again.
            ProgressDialog.showProgress(getContext());
            this._continueButton.setEnabled(false);
            this._adidasAccountVO.phoneCode = this._phoneCodeField.getText();
            // Spaces and dashes are removed, so "151 234-56" is stored as "15123456".
            this._adidasAccountVO.phoneNumber = this._phoneNumberField.getText().replace(" ", "").replace("-", "");
            this._adidasAccountVO.consent = this._optinCheckBox.isChecked();
            // The country is looked up by ISD code to get its country code, which the validation
            // request needs along with the digits.
            CountryVO country = AdidasApplication.getAppModel().getCountryByIsdCode(this._adidasAccountVO.phoneCode);
            if (country == null) {
                return;
            }
            this._adidasAccountVO.phoneCountry = country.code;
            UserService.validatePhoneNumber(getContext(), new PhoneNumberVO(this._adidasAccountVO.phoneCountry, this._adidasAccountVO.phoneNumber));
        }
    }

    /**
     * The value is stored even when null, and the opt-in stays hidden unless level 1 text is
     * non-empty. With no level 2 text, level 1 is read as HTML and its links open the consent
     * dialog; otherwise level 1 is shown as plain text with a "(?)" link that opens the dialog
     * with all three levels.
     */
    private void setConsent(ConsentVO consentVO) {
        this._consentVO = consentVO;
        if (consentVO != null && !TextUtils.isEmpty(consentVO.getConsentLevel1())) {
            if (TextUtils.isEmpty(consentVO.getConsentLevel2())) {
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                Spanned spanned = Html.fromHtml(consentVO.getConsentLevel1());
                SpannableString optinTextSpanned = new SpannableString(spanned);
                URLSpan[] spans = optinTextSpanned.getSpans(0, optinTextSpanned.length(), URLSpan.class);
                spannableBuilder.append(optinTextSpanned);
                spannableBuilder.clearSpans();
                // Each HTML link is replaced by a LinkSpan whose click opens the consent dialog
                // for that link's URL.
                for (URLSpan span : spans) {
                    String url = span.getURL();
                    ClickableLink urlLink = new ClickableLink(url);
                    urlLink.textColor = this._optinText.getCurrentTextColor();
                    urlLink.lineSpacing = 0.0f;
                    urlLink.listener = new ClickableLink.ClickListener() {
                        @Override
                        public void onClick(String uri) {
                            RegisterPhonePageView.this._registerConsentDialog = new RegisterConsentDialog(RegisterPhonePageView.this.getContext(), uri);
                            RegisterPhonePageView.this._registerConsentDialog.show();
                        }
                    };
                    // The link span covers exactly the range of the original URL span.
                    optinTextSpanned.setSpan(new LinkSpan(getContext(), urlLink), optinTextSpanned.getSpanStart(span), optinTextSpanned.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Removing the original URL span leaves the LinkSpan as the only clickable
                    // span on that range.
                    optinTextSpanned.removeSpan(span);
                }
                this._optinText.setText(optinTextSpanned);
                // LinkMovementMethod is what delivers taps on the text to its clickable spans.
                this._optinText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // The suffix " (?)." contains the exact text that the "(?)" link below looks for
                // in the view.
                this._optinText.setText(consentVO.getConsentLevel1() + " (?).");
                // Captured as a final array so the click listener can pass all three consent
                // levels to the dialog.
                final String[] consents = {consentVO.getConsentLevel1(), consentVO.getConsentLevel2(), consentVO.getConsentLevel3()};
                ClickableLink myAdidasLink = new ClickableLink("(?)");
                myAdidasLink.textColor = this._optinText.getCurrentTextColor();
                myAdidasLink.lineSpacing = 0.0f;
                myAdidasLink.listener = new ClickableLink.ClickListener() {
                    @Override
                    public void onClick(String url) {
                        RegisterPhonePageView.this._registerConsentDialog = new RegisterConsentDialog(RegisterPhonePageView.this.getContext(), consents);
                        RegisterPhonePageView.this._registerConsentDialog.show();
                    }
                };
                MultiLanguageTextView optinView = this._optinText;
                LinkHighlighter highlighter = new LinkHighlighter();
                highlighter.context = optinView.getContext();
                highlighter.text = (highlighter.textView = optinView).getText().toString();
                highlighter.links.add(myAdidasLink);
                highlighter.highlight();
            }
            // This undoes the hiding done in create.
            this._optinText.setVisibility(View.VISIBLE);
            this._optinCheckBox.setVisibility(View.VISIBLE);
        }
    }

    private void showRegisterInfoDialog() {
        // The two strings name the title and body entries for the dialog; each opening is also
        // tracked as an event.
        this._registerInfoDialog = new RegisterInfoDialog(getContext(), "about_terms_title", "terms_and_conditions_android");
        this._registerInfoDialog.show();
        TrackingUtils.trackEvent("T&C in Registration Process");
    }

    @Override
    public void onDestroy() {
        // Removing the validate listener and the editor and click listeners before super.onDestroy
        // means no callback still points at this page after it is destroyed.
        if (this._validator != null) {
            this._validator.setValidateListener(null);
            this._validator = null;
        }
        this._phoneNumberField.getEditText().setOnEditorActionListener(null);
        this._continueButton.setOnClickListener(null);
        super.onDestroy();
    }
}
