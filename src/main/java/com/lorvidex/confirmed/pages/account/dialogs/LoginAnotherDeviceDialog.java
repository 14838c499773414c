package com.lorvidex.confirmed.pages.account.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.dialogs.BaseDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

/**
 * Login another device dialog
 */
public class LoginAnotherDeviceDialog extends BaseDialog {

    /**
     * LoginAnotherDeviceDialog tag
     */
    public static final String TAG = LoginAnotherDeviceDialog.class.getSimpleName();

    @BindView(R.id.negative_button)
    protected MultiLanguageTextView _negativeButton;

    @BindView(R.id.positive_button)
    protected MultiLanguageTextView _positiveButton;

    /**
     * Held until onViewCreated puts them on the buttons, so set them before the dialog is shown.
     */
    private String _negativeButtonText;
    private String _positiveButtonText;

    private LoginAnotherDeviceResponseListener _loginAnotherDeviceResponseListener;

    /**
     * The callback interface used to pass the user's choice in this dialog
     */
    public interface LoginAnotherDeviceResponseListener {

        /**
         * Push the user's choice
         * @param loginSelectorResponse selected response
         */
        void onResponse(final LoginSelectorResponse loginSelectorResponse);
    }

    /**
     * Represents possible inputs from user
     */
    public enum LoginSelectorResponse {
        NEGATIVE,
        POSITIVE
    }

    /**
     * On create view
     * @param inflater {@link LayoutInflater}
     * @param container {@link ViewGroup}
     * @param savedInstanceState {@link Bundle}
     * @return {@link View}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Content is set before binding so both buttons can be found in the view.
        setContent(R.layout.dialog_login_another_device);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * On view created
     * @param view {@link View}
     * @param savedInstanceState {@link Bundle}
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTextViewText(_positiveButton, _positiveButtonText);
        setTextViewText(_negativeButton, _negativeButtonText);
    }

    /**
     * On create dialog
     * @param savedInstanceState {@link Bundle}
     * @return {@link Dialog}
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Back presses and outside taps do not close the dialog, so it ends only through one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The listener hears the choice before the dialog is dismissed. Any other id still dismisses
     * the dialog without sending a response.
     */
    @OnClick({R.id.negative_button, R.id.positive_button})
    protected void onButtonClick(MultiLanguageTextView button) {
        switch (button.getId()) {
            case R.id.negative_button:
                handleResponse(LoginSelectorResponse.NEGATIVE);
                break;
            case R.id.positive_button:
                handleResponse(LoginSelectorResponse.POSITIVE);
                break;
            default:
                break;
        }
        dismiss();
    }

    private void handleResponse(final LoginSelectorResponse loginSelectorResponse) {
        if (_loginAnotherDeviceResponseListener != null) {
            _loginAnotherDeviceResponseListener.onResponse(loginSelectorResponse);
        }
    }

    @Override
    public void onDestroyView() {
        _loginAnotherDeviceResponseListener = null;
        // The binder's unbind leaves the click listeners in place, so they are removed here. Once
        // the response listener is also cleared, later clicks report nothing.
        _negativeButton.setOnClickListener(null);
        _positiveButton.setOnClickListener(null);
        // Unbinding nulls the bound buttons, so nothing may touch them after this.
        ViewBinderBase.release(this);
        super.onDestroyView();
    }

    /**
     * Private, so only the Builder can set the listener.
     */
    private void setLoginAnotherDeviceResponseListener(final LoginAnotherDeviceResponseListener loginSelectorResponseListener) {
        _loginAnotherDeviceResponseListener = loginSelectorResponseListener;
    }

    public void setNegativeButtonText(final String negativeButtonText) {
        _negativeButtonText = negativeButtonText;
    }

    public void setPositiveButtonText(final String positiveButtonText) {
        _positiveButtonText = positiveButtonText;
    }

    /**
     * Helper class for creating a LoginAnotherDeviceDialog.
     */
    public static class Builder {

        private String                           _title;
        private String                           _negativeButtonText;
        private String                           _positiveButtonText;
        private LoginAnotherDeviceResponseListener  _loginAnotherDeviceResponseListener;

        public Builder() {

        }

        public Builder setTitle(final String title) {
            _title = title;
            return this;
        }

        /**
         * Sets the text to display in the negative button.
         * @param negativeButtonText The text to display in the negative button
         * @return this builder
         */
        public Builder setNegativeButtonText(final String negativeButtonText) {
            _negativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * Sets the text to display in the positive button.
         * @param positiveButton The text to display in the positive button
         * @return this builder
         */
        public Builder setPositiveButtonText(final String positiveButton) {
            _positiveButtonText = positiveButton;
            return this;
        }

        public Builder setLoginAnotherDeviceResponseListener(final LoginAnotherDeviceResponseListener selectorResponseListener) {
            _loginAnotherDeviceResponseListener = selectorResponseListener;
            return this;
        }

        /**
         * Nothing is checked here. Unset texts or an unset listener reach the dialog as null, and
         * without a listener the user's choice is dropped.
         */
        public LoginAnotherDeviceDialog build() {
            final LoginAnotherDeviceDialog dialogFragment = new LoginAnotherDeviceDialog();
            dialogFragment.setTitle(_title);
            dialogFragment.setNegativeButtonText(_negativeButtonText);
            dialogFragment.setPositiveButtonText(_positiveButtonText);
            dialogFragment.setLoginAnotherDeviceResponseListener(_loginAnotherDeviceResponseListener);
            return dialogFragment;
        }
    }
}
