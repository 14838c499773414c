/*
 * Hosts the password step for an email given in the launching intent under
 * AccountPasswordActivity.KEY_EMAIL; the fragment keeps that email in its arguments. The fragment
 * enables login only while the password passes NotBlankRule, sends the email and password to
 * AccountPasswordPresenter, and can open a forgot-password dialog. Dialog and follow-up results
 * return through onActivityResult, keyed by request code. Whether interaction is enabled decides
 * whether back, close and up are handled, and closing from the toolbar finishes with result code
 * 14.
 */
package com.lorvidex.confirmed.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.validation.rule.NotBlankRule;
import com.lorvidex.confirmed.ui.common.validation.EditTextValidator;
import com.lorvidex.confirmed.ui.common.validation.ValidationGroup;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.gpshopper.adidas.R;

public class AccountPasswordActivity extends FragmentPlaceholderActivity {

    /**
     * Reads the email from its arguments for each action rather than keeping it in a field.
     */
    public static class AccountPasswordFragment extends PresenterFragment<AccountPasswordPresenter> {

        /**
         * Built in onViewCreated; onEditorAction calls isValid on it, so it exists only after the
         * view has been created.
         */
        private ValidationGroup fieldController;

        LocalStrings stringResolver;

        @BindView(R.id.account_login_button)
        Button loginButton;

        @BindView(R.id.account_login_password_field)
        EditText passwordField;

        @Override
        public boolean handleBackPressed() {
            // While interaction is disabled, back is always consumed, whatever the base class
            // returns.
            return !isUserInteractionEnabled() || super.handleBackPressed();
        }

        /**
         * The email goes into the arguments bundle, which the platform restores when the fragment
         * is recreated.
         */
        public static AccountPasswordFragment newInstance(String email) {
            Bundle args = new Bundle();
            // The same key string is read by the activity in createFragment and by the fragment's
            // click handlers; all of them must match.
            args.putString("AccountPasswordActivity.KEY_EMAIL", email);
            AccountPasswordFragment fragment = new AccountPasswordFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected View createContentView(LayoutInflater inflater,
                                         ViewGroup container,
                                         Bundle savedInstanceState) {

            getPresenter().setView(this);
            return inflater.inflate(R.layout.fragment_account_password, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Rechecked on every edit; the group reports each validity change to ViewEnabledSetter
            // for loginButton.
            final EditTextValidator passwordValidator = new EditTextValidator.Builder()
                    .addRule(new NotBlankRule(true))
                    .setPolicy(EditTextValidator.TriggerPolicy.ON_EDIT)
                    .build(passwordField);

            fieldController = new ValidationGroup.Builder()
                    .addValidator(passwordValidator)
                    .setConsumer(ViewEnabledSetter.getInstance())
                    .build(loginButton);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // Request 501 with result 11 carries a DialogButton extra, and only a button whose id
            // is 2 triggers the presenter's login call.
            if (requestCode == 501 &&
                resultCode == 11) {
                DialogButton button = data.getParcelableExtra("MessageDialog.resButton");
                if (button.getId() == 2) {
                    getPresenter().startAdidasLogin();
                }
            } else if (requestCode == 503) {
                // The follow-up account screen finished; pass its result on and close.
                getActivity().setResult(resultCode);
                getActivity().finish();
            } else if (
                    requestCode == 504 &&
                    resultCode == 11
                    ) {
                DialogButton button = data.getParcelableExtra("MessageDialog.resButton");
                if (button.getId() == 2) {
                    // The email for the reset comes from the dialog button's extras, not from this
                    // fragment's arguments.
                    getPresenter().startResetPassword(button.getExtras().getString("AccountResetPassword.emailId"));
                }
            }
        }

        @OnEditorAction(R.id.account_login_password_field)
        public boolean onEditorAction(int actionId) {
            // Only Go is handled, and it returns true even when the password is blank or
            // interaction is disabled, so that action is consumed either way.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (fieldController.isValid() && isUserInteractionEnabled()) {
                    onLoginClicked();
                    KeyboardUtils.hideKeyboard(getContext(), getActivity().getCurrentFocus());
                }
                return true;
            }
            return false;
        }

        @OnClick(R.id.account_login_forgot_password)
        void onResetPasswordClicked() {
            // Passes the email from the arguments to the presenter's forgot-password dialog.
            getPresenter().showForgotPasswordDialog(getArguments().getString("AccountPasswordActivity.KEY_EMAIL"));
        }

        @OnClick(R.id.account_login_button)
        void onLoginClicked() {
            final String email = getArguments().getString("AccountPasswordActivity.KEY_EMAIL");
            // The password is read when the click happens; the email comes from the arguments set
            // in newInstance.
            final String password = passwordField.getText().toString();
            getPresenter().loginWithCredentials(email, password);
        }

        @Override
        public String getTitle() {
            return stringResolver.getString(R.string.account_login_title);
        }
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return getFragment().getTitle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While interaction is disabled, no item is handled: close and up do nothing, and false is
        // returned.
        if (getFragment().isUserInteractionEnabled()) {
            if (item.getItemId() == R.id.action_close) {
                // Sets result code 14 before finishing, unlike the email screen's close item,
                // which sets no result.
                setResult(14);
                finish();
                return true;
            } else if (item.getItemId() == android.R.id.home) {
                // Up takes the same path as the back key instead of setting a result.
                onBackPressed();
                return true;
            }
        }
        return false;
    }

    @Override
    protected BaseFragment createFragment() {
        // getStringExtra returns null when the extra is missing, and that null is then stored as
        // the fragment's email.
        return AccountPasswordFragment.newInstance(getIntent().getStringExtra("AccountPasswordActivity.KEY_EMAIL"));
    }
}
