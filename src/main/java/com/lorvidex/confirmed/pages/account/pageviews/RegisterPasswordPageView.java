/*
 * Runs the registration step that collects the password. The field is prefilled from the shared
 * account. A pattern rule enables continue only for passwords of eight or more non-whitespace
 * characters that contain a letter and a digit. An eye button toggles whether the password is
 * shown, and continue stores it on the account before moving to the next page.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.form.PasswordInputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;

import android.support.v4.content.ContextCompat;
import o.FormValidator;
import o.HostActivity;
import o.PasswordPatternRule;

public class RegisterPasswordPageView extends RegisterBasePageView
{
    private static final String TAG = RegisterPasswordPageView.class.getSimpleName();

    @Override
    public int getLayoutId()
    {
        return R.layout.pageview_account_register_password;
    }

    @BindView(R.id.indication_text) protected MultiLanguageTextView _indicationText;
    @BindView(R.id.password_field) protected PasswordInputField _passwordField;
    @BindView(R.id.eye_button) protected ImageView _eyeButton;
    @BindView(R.id.continue_button) protected MultiLanguageButton _continueButton;

    @Override
    public void create(HostActivity activity, Page page, View content, Bundle savedInstanceState)
    {
        super.create(activity, page, content, savedInstanceState);

        // initialize to existing value
        if (_adidasAccountVO != null && !TextUtils.isEmpty(_adidasAccountVO.password)) {
            // Restores a password already entered, for example after coming back to this step.
            _passwordField.setText(_adidasAccountVO.password);
        }

        // initialize to registration indication
        _indicationText.setText(_registrationModel.getIndication());
        _continueButton.setEnabled(false);

        // The send action triggers continue only when the pattern rule has passed. Returning false
        // leaves the event unconsumed.
        _passwordField.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener()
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
                // Continue is enabled exactly when the pattern rule passes.
                _continueButton.setEnabled(passed);
            }
        });

        // at least 8 non-whitespace characters with at least one digit and one letter
        _validator.addRule(new PasswordPatternRule(_passwordField, "^(?=.*[0-9]+.*)(?=.*[a-zA-Z]+.*)[\\S]{8,}$"));
        // With the pattern above, "abc12345" passes, "abcdefgh" fails for lack of a digit, and
        // "abc 1234" fails because of the space. The validator runs at once so a prefilled
        // password can enable continue.
        _validator.validate(false, true);
    }

    @OnClick(R.id.eye_button)
    protected void onEyeButtonClick()
    {
        _passwordField.togglePasswordVisibility();
        // The icon is chosen after the toggle, so it reflects the new visibility: the hide icon
        // while the password is shown, the show icon while it is masked.
        _eyeButton.setImageDrawable(ContextCompat.getDrawable(
                getContext(), _passwordField.isPasswordVisible() ? R.drawable.icon_pwd_eye_hide : R.drawable.icon_pwd_eye_show));
    }

    @OnClick(R.id.continue_button)
    protected void onContinueButtonClick()
    {
        KeyboardUtils.hideKeyboard(getContext(), getView());
        // The password goes into the shared account so later steps can use it and this page can
        // restore it.
        _adidasAccountVO.password = _passwordField.getText();

        _page.goView(_registrationModel.getNextPageView());

        TrackingUtils.trackEvent("Continue from Password");
    }

    @Override
    public void onDestroy()
    {
        if (_validator != null) {
            _validator.setValidateListener(null);
            _validator = null;
        }

        _passwordField.getEditText().setOnEditorActionListener(null);
        // All click and editor listeners are detached before the superclass teardown.
        _eyeButton.setOnClickListener(null);
        _continueButton.setOnClickListener(null);

        super.onDestroy();
    }
}
