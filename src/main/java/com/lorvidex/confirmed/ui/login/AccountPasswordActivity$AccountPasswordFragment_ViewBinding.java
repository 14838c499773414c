/*
 * Wires the password fragment's layout. The password field's keyboard action and the login
 * button's clicks go to the fragment. The forgot-password view gets a click handler but is not
 * stored on the fragment. unbind clears the fragment's two fields and removes all three listeners,
 * using the views kept here.
 */
package com.lorvidex.confirmed.ui.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class AccountPasswordActivity$AccountPasswordFragment_ViewBinding<T extends AccountPasswordActivity.AccountPasswordFragment> extends BaseFragment_ViewBinding<T> {
    private View passwordFieldView;

    private View loginButtonView;

    /**
     * Kept only here, since the fragment has no field for it; unbind needs it to remove the click
     * listener.
     */
    private View forgotPasswordView;

    public AccountPasswordActivity$AccountPasswordFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.account_login_password_field, "field 'passwordField' and method 'onEditorAction'");
        target.passwordField = Utils.castView(view, R.id.account_login_password_field, "field 'passwordField'", EditText.class);
        passwordFieldView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The KeyEvent is dropped; the fragment decides from actionId alone whether to
                // consume the action.
                return target.onEditorAction(actionId);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_login_button, "field 'loginButton' and method 'onLoginClicked'");
        target.loginButton = Utils.castView(view, R.id.account_login_button, "field 'loginButton'", Button.class);
        loginButtonView = view;
        // Debounced, so rapid taps on the button produce a single login call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClicked();
            }
        });
        // The description names only the method, because nothing is assigned to the fragment for
        // this id.
        view = Utils.findRequiredView(source, R.id.account_login_forgot_password, "method 'onResetPasswordClicked'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResetPasswordClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the fragment's fields can still be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.passwordField = null;
        target.loginButton = null;

        ((TextView) passwordFieldView).setOnEditorActionListener(null);
        passwordFieldView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        // All three listeners are removed, so no view keeps a reference to the fragment after
        // unbind.
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
    }
}
