/*
 * Hosts one fragment that asks for an email address, checks it against an email rule as the user
 * types, and gives it to AccountEmailPresenter on submit. The activity supplies the toolbar title,
 * a close menu item and the fragment itself. The continue button is enabled only while the rule
 * passes. The fragment closes the activity with a forwarded result when a result for request code
 * 503 returns with RESULT_OK or 14.
 */
package com.lorvidex.confirmed.ui.login;

import android.app.Activity;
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
import com.lorvidex.confirmed.ui.common.validation.EditTextValidator;
import com.lorvidex.confirmed.ui.common.validation.ValidationGroup;
import com.lorvidex.confirmed.ui.common.validation.rule.EmailRule;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.gpshopper.adidas.R;

/**
 * Handles logic for checking if email should be sent to login or registration
 * activity.
 */
public class AccountEmailActivity extends FragmentPlaceholderActivity {

    /**
     * Binds its views through the matching ViewBinding class. Its presenter and string resolver
     * are set by AccountEmailFragmentMembersInjector, and it forwards each submission to the
     * presenter.
     */
    public static class AccountEmailFragment extends PresenterFragment<AccountEmailPresenter> {

        @BindView(R.id.account_email_continue_button)
        Button confirmButton;

        @BindView(R.id.login_email_field)
        EditText emailField;

        /**
         * Set by AccountEmailFragmentMembersInjector; getTitle reads it, so injection must come
         * before the title is requested.
         */
        LocalStrings stringResolver;

        /**
         * Built in onViewCreated; onEditorAction calls isValid on it, so it exists only once the
         * view has been created.
         */
        private ValidationGroup fieldController;

        public static AccountEmailFragment newInstance() {
            return new AccountEmailFragment();
        }

        @Override
        protected View createContentView(LayoutInflater inflater,
                                         ViewGroup container,
                                         Bundle savedInstanceState) {

            // The fragment is passed to getPresenter().setView before the layout is inflated.
            getPresenter().setView(this);
            return inflater.inflate(R.layout.fragment_account_email, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // ON_EDIT rechecks the field against EmailRule on every change to the text.
            final EditTextValidator emailFieldValidator = new EditTextValidator.Builder()
                    .addRule(new EmailRule())
                    .setPolicy(EditTextValidator.TriggerPolicy.ON_EDIT)
                    .build(emailField);

            // The group reports each change in validity to ButtonEnabler, which sets
            // confirmButton's enabled state from it.
            fieldController = new ValidationGroup.Builder()
                    .addValidator(emailFieldValidator)
                    .setConsumer(ButtonEnabler.getInstance())
                    .build(confirmButton);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 503:
                    // The follow-up account screen finished; pass its result on and close.
                    if (resultCode == Activity.RESULT_OK || resultCode == 14) {
                        // The same result code is passed on to this activity's caller: for
                        // example, 14 is returned as 14.
                        getActivity().setResult(resultCode);
                        getActivity().finish();
                    }
                    // Any other result code for this request leaves the screen open.
                    break;
                default:
                    break;
            }
        }

        @OnEditorAction(R.id.login_email_field)
        public boolean onEditorAction(int actionId) {
            // Only the Go action is handled. It returns true even when the field is invalid or
            // interaction is disabled, so that action is consumed either way.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (fieldController.isValid() && isUserInteractionEnabled()) {
                    onContinueClicked();
                    // The keyboard is hidden only after an actual submit, not when the Go press
                    // was ignored.
                    KeyboardUtils.hideKeyboard(getContext(), getActivity().getCurrentFocus());
                }
                return true;
            }
            return false;
        }

        @OnClick(R.id.account_email_continue_button)
        void onContinueClicked() {
            // Sends the text exactly as typed. Validity is enforced only by the button's enabled
            // state and by the check in onEditorAction.
            getPresenter().submitEmail(emailField.getText().toString());
        }

        @Override
        public String getTitle() {
            return stringResolver.getString(R.string.account_email_signup_title);
        }
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        // No up arrow is shown; the close menu item is the toolbar's way out.
        return false;
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        // Takes the title from the fragment, so the toolbar shows the string resolved in getTitle.
        return getFragment().getTitle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Close finishes without calling setResult, so the caller receives the default result.
        if (item.getItemId() == R.id.action_close) {
            finish();
            return true;
        }
        // Items other than close return false and are left to the platform.
        return false;
    }

    @Override
    protected BaseFragment createFragment() {
        return AccountEmailFragment.newInstance();
    }
}
