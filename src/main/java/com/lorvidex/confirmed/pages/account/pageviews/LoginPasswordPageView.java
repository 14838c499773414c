/*
 * Runs a login page where the user types a password for the email already held in the registration
 * model. A tap on login, or the keyboard's Send action, sends the email and password to the
 * account service. A broadcast receiver then waits for "AccountService_login"; if the user model
 * now has an access token, it sends a second request through UserService. The "user_action_login"
 * result either closes the page container and broadcasts a login-state change, or moves into the
 * registration flow. A form validator keeps the login button enabled only while the password field
 * passes its required rule, and onDestroy detaches the validator and click listeners.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.constants.Broadcasts;
import com.lorvidex.confirmed.data.models.RegistrationModel;
import com.lorvidex.confirmed.data.models.UserModel;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserResponseVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserVO;
import com.lorvidex.confirmed.data.vo.user.CredentialsLoginProvider;
import com.lorvidex.confirmed.data.vo.user.LoginUserCredentialsVO;
import com.lorvidex.confirmed.data.vo.user.UserLegalSettingsVO;
import com.lorvidex.confirmed.pages.account.dialogs.LoginAnotherDeviceDialog;
import com.lorvidex.confirmed.ui.dialogs.AlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.PasswordInputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.security.SecurePrefs;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import android.support.v4.content.ContextCompat;
import o.FormValidator;
import o.HostActivity;
import android.support.v4.content.LocalBroadcastManager;
import o.RequiredFieldRule;

public class LoginPasswordPageView extends AbstractReceiverPageView {

    private static final String TAG = LoginPasswordPageView.class.getSimpleName();

    @BindView(R.id.input_password)
    protected PasswordInputField _passwordInput;

    @BindView(R.id.login_button)
    protected MultiLanguageButton _loginButton;

    @BindView(R.id.reset_password_button)
    protected MultiLanguageTextView _resetPasswordButton;

    @BindView(R.id.eye_button)
    protected ImageView _eyeButton;

    /**
     * Registration model from the application, shared with other pages: it supplies the email for
     * both login and password reset and receives the typed password, the merged account and the
     * registration state.
     */
    private RegistrationModel _registrationModel;
    private UserModel _userModel;

    /**
     * Created in setupValidator and set to null in onDestroy, so it is only non-null while the
     * page is alive.
     */
    private FormValidator _validator;

    @Override
    public int getLayoutId() {
        return R.layout.pageview_account_login_password;
    }

    @Override
    public void create(HostActivity hostActivity, Page page, View view, Bundle savedInstanceState) {
        super.create(hostActivity, page, view, savedInstanceState);

        _registrationModel = AdidasApplication.getRegistrationModel();
        _userModel = AdidasApplication.getUserModel();

        // Adds the underline flag to the reset-password text's existing paint flags, keeping the
        // flags already set.
        _resetPasswordButton.setPaintFlags(_resetPasswordButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // focus password input
        _passwordInput.setFocus();
        // The Send action reuses the button's enabled state as its gate, so the keyboard path
        // obeys the same validator result and double-submit guard as a tap; returning false leaves
        // the event unconsumed.
        _passwordInput.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (_loginButton.isEnabled()) {
                        onLoginButtonClick();
                    }
                }

                return false;
            }
        });
        // Receiver and validator are set up only after super.create and after the fields are
        // assigned, since both use the bound views and the models.
        setupReceiver();
        setupValidator();
    }

    private void setupReceiver() {

        // One receiver carries all three action registrations and is handed to addReceiver, so the
        // base class owns its lifetime.
        final ActionErrorReceiver actionErrorReceiver = new ActionErrorReceiver(getContext());

        // Shared by the first login and the reset-password actions: it hides the progress dialog
        // and re-enables the button that onLoginButtonClick disabled before showing the error.
        final ActionErrorReceiver.ErrorListener errorListener = new ActionErrorReceiver.ErrorListener() {
            @Override
            public void onError(final String action, final Intent intent) {
                ProgressDialog.hideProgress();
                _loginButton.setEnabled(true);

                ErrorAlertDialog.show(intent);
            }
        };

        actionErrorReceiver.register("AccountService_login", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent intent) {
                // TextUtils.isEmpty treats both null and "" as empty, so any missing token goes to
                // registration; otherwise a second login runs with confirmed set to false.
                if (!TextUtils.isEmpty(_userModel.getAdidasAccessToken())) {
                    // Adidas account
                    loginUser(false);
                } else {
                    gotoRegistration();
                }
            }
        }, errorListener);

        actionErrorReceiver.register("user_action_login", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent intent) {
                ProgressDialog.hideProgress();

                // Set Country Code
                final CountryVO country = AdidasApplication.getAppModel().getCountryByCode(AdidasApplication.getUserModel().getUserCountryCode());
                // Country is looked up from the user's country code; when no match is found the
                // account service's country code is left unchanged.
                if(country != null) {
                    AdidasApplication.getAccountService().setCountryCode(country.code);
                }
                // The user's own legal settings take precedence over the country's values; if both
                // are null, the validator ID and legal entity stay as they were.
                final UserLegalSettingsVO userLegalSettings = AdidasApplication.getUserModel().getLegalSettings();
                if(userLegalSettings != null) {
                    AdidasApplication.getAccountService().setValidatorID(userLegalSettings.validatorId);
                    AdidasApplication.getAccountService().setLegalEntity(userLegalSettings.legalEntity);
                }
                else if (country!=null) {
                    AdidasApplication.getAccountService().setValidatorID(country.validatorId);
                    AdidasApplication.getAccountService().setLegalEntity(country.legalEntity);
                }
                // The response is read without a null check, so this branch relies on the success
                // intent always carrying this extra.
                final AuthenticateUserResponseVO response = (AuthenticateUserResponseVO) intent.getParcelableExtra("key_response_result");

                // Only an account that is present and verified finishes login here; a missing
                // account and an unverified one both fall through to registration.
                if (response.account != null && response.account.isVerifiedAccount()) {
                    // verified account: close the dialog and notify about the login
                    closeDialog();

                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(Broadcasts.LOGIN_STATE_CHANGE));
                } else {
                    // An account that exists but is unverified is marked as registered before the
                    // registration flow starts; a null account skips this.
                    if (response.account != null) {
                        _registrationModel.setRegistered(true);
                    }

                    gotoRegistration();
                }
            }
        }, new ActionErrorReceiver.ErrorListener() {
            @Override
            public void onError(final String action, final Intent intent) {
                ProgressDialog.hideProgress();

                // Defaults to an empty string so the switch below never receives null, which would
                // throw NullPointerException on a String switch; an error without the extra, or
                // with a null code, lands in default.
                String errorCode = "";
                if (intent.hasExtra("key_response_error_vo")) {
                    ErrorVO errorVO = intent.getParcelableExtra("key_response_error_vo");
                    if (errorVO.code != null)
                        errorCode = errorVO.code;
                }

                // Only the default case re-enables the login button; on an active session the
                // button stays disabled while the dialog decides, and the look-up error moves
                // straight to registration.
                switch (errorCode) {
                    case "error.auth.session.active":
                        // Another user has already logged in with given credentials
                        showLoginAnotherDeviceDialog();
                        break;
                    case "error.look_up.euci":
                        gotoRegistration();
                        break;
                    default:
                        ErrorAlertDialog.show(intent);

                        _loginButton.setEnabled(true);
                        break;
                }
            }
        });

        // A successful reset only shows a confirmation alert; failures go through the shared error
        // listener.
        actionErrorReceiver.register("AccountService_resetPassword", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent intent) {
                ProgressDialog.hideProgress();
                new AlertDialog.Builder()
                        .setTitle(LanguageManager.getStringById("account_reset_password_title"))
                        .setMessage(LanguageManager.getStringById("account_reset_password_messagen"))
                        .setRightButtonText(LanguageManager.getStringById("button_ok"))
                        .build()
                        .show(getActivity().getSupportFragmentManager(), AlertDialog.TAG);
            }
        }, errorListener);

        addReceiver(actionErrorReceiver);
    }

    private void setupValidator() {
        // Auto-validate plus the listener make the login button follow the validator's result.
        _validator = new FormValidator();
        _validator.setAutoValidate(true);
        _validator.setValidateListener(new FormValidator.ValidateListener() {
            @Override
            public void onValidateComplete(final boolean isValid) {
                _loginButton.setEnabled(isValid);
            }
        });

        _validator.addRule(new RequiredFieldRule(_passwordInput));

        // Runs a first validation pass right after the rule is added, before any typing.
        _validator.validate(false, true);
    }

    /**
     * Builds the second-stage request from the install token in SecurePrefs, the push channel ID,
     * and credentials made of the user's eUCI and access token; confirmed is true only when
     * retried from the another-device dialog. The reply comes back as "user_action_login".
     */
    private void loginUser(Boolean confirmed) {

        //login to service
        AuthenticateUserVO authenticateUserVO = new AuthenticateUserVO();
        authenticateUserVO.installationToken = SecurePrefs.getString("appInstallToken");
        authenticateUserVO.confirmed = confirmed;
        authenticateUserVO.pushToken = _userModel.getUaChannelID();
        authenticateUserVO.loginProvider = new CredentialsLoginProvider(_context.getString(R.string.provider_type), new LoginUserCredentialsVO(_userModel.geteUCI(), _userModel.getAdidasAccessToken()));

        KeyboardUtils.hideKeyboard(getActivity());

        ProgressDialog.showProgress(getActivity());

        UserService.login(getContext(), authenticateUserVO);
    }

    /**
     * Steps run in order: clear the page history, copy the user model's account into the
     * registration model, set the confirm-account state, then navigate to the page view the model
     * reports for that state. Setting the state first is what makes getCurrentPageView point at
     * the confirm step.
     */
    private void gotoRegistration() {
        ProgressDialog.hideProgress();

        // go to registration
        clearHistory();

        _registrationModel.getAdidasAccountVO().mergeFrom(_userModel.getAdidasAccountVO());
        _registrationModel.setState("RegistrationStates.confirm_account");
        _page.goView(_registrationModel.getCurrentPageView());
    }

    /**
     * Skips closing when the page is already destroyed, since a late broadcast can arrive after
     * teardown.
     */
    private void closeDialog(){
        if (!isDestroyed()) {
            getPage().getPageManager().getPageContainer().close();
        }
    }

    private void showLoginAnotherDeviceDialog() {

        new LoginAnotherDeviceDialog.Builder()
                .setTitle(LanguageManager.getStringById("account_login_another_device_message"))
                .setNegativeButtonText(LanguageManager.getStringById("button_cancel"))
                .setPositiveButtonText(LanguageManager.getStringById("button_continue"))
                .setLoginAnotherDeviceResponseListener(new LoginAnotherDeviceDialog.LoginAnotherDeviceResponseListener() {
                    @Override
                    public void onResponse(final LoginAnotherDeviceDialog.LoginSelectorResponse response) {
                        // Cancel returns to the email page; continue retries the same login with
                        // confirmed set to true. Any other response does nothing.
                        switch (response) {
                            case NEGATIVE:

                                getPage().goView(R.id.account_email_pageview);
                                break;
                            case POSITIVE:

                                loginUser(true);
                                break;
                        }
                    }
                })
                .build()
                .show(getActivity().getSupportFragmentManager(), LoginAnotherDeviceDialog.TAG);
    }

    @OnClick(R.id.reset_password_button)
    protected void onForgotPasswordButtonClick() {
        new AlertDialog.Builder()
                .setTitle(LanguageManager.getStringById("account_login_forgot_password_title"))
                .setMessage(LanguageManager.getStringById("account_login_forgot_password_message"))
                .setMiddleButtonText(LanguageManager.getStringById("button_cancel"))
                .setRightButtonText(LanguageManager.getStringById("button_ok"))
                .setAlertResponseListener(new AlertDialog.AlertResponseListener() {
                    @Override
                    public void onResponse(final AlertDialog.AlertResponse response) {
                        // Only the right-hand OK button starts the reset; it sends the email held
                        // in the registration model, not anything typed on this page.
                        if (response.equals(AlertDialog.AlertResponse.RIGHT)) {
                            KeyboardUtils.hideKeyboard(getActivity());
                            ProgressDialog.showProgress(getActivity());
                            AdidasApplication.getAccountService().resetPassword(getContext(), _registrationModel.getAdidasAccountVO().email);
                            TrackingUtils.trackEvent("Reset Password", "Reset Password", "Email");
                        }
                    }
                })
                .build()
                .show(getActivity().getSupportFragmentManager(), AlertDialog.TAG);

    }

    @OnClick(R.id.login_button)
    protected void onLoginButtonClick() {
        KeyboardUtils.hideKeyboard(getActivity());
        ProgressDialog.showProgress(getActivity());

        // Disabling the button blocks a second submit until an error handler re-enables it; the
        // password is also stored in the registration model's account so later pages can use it.
        _loginButton.setEnabled(false);
        _registrationModel.getAdidasAccountVO().password = _passwordInput.getText();
        AdidasApplication.getAccountService().login(getContext(), _registrationModel.getAdidasAccountVO().email, _passwordInput.getText());
        TrackingUtils.trackEvent("Login");

    }

    @OnClick(R.id.eye_button)
    protected void onEyeButtonClick() {
        _passwordInput.togglePasswordVisibility();
        // The icon is chosen after the toggle, so it reflects the new visibility: the hide icon
        // while the password is shown, the show icon while it is masked.
        _eyeButton.setImageDrawable(ContextCompat.getDrawable(getContext(), _passwordInput.isPasswordVisible() ? R.drawable.icon_pwd_eye_hide : R.drawable.icon_pwd_eye_show));
    }

    @Override
    public void onDestroy() {
        // Clears the validator's listener so it no longer holds this page; the null check also
        // makes a second onDestroy call harmless.
        if (_validator != null) {
            _validator.setValidateListener(null);
            _validator = null;
        }

        // Click listeners are cleared before super.onDestroy.
        _loginButton.setOnClickListener(null);
        _eyeButton.setOnClickListener(null);

        super.onDestroy();
    }
}
