/*
 * Connects the email fragment's layout to its fields and handlers. The constructor finds the email
 * field and continue button in the inflated view and stores them on the fragment. It then sends
 * the field's keyboard actions and the button's debounced clicks to the fragment. unbind undoes
 * each step, using the views kept in this object, so it can only follow construction.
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

public class AccountEmailActivity$AccountEmailFragment_ViewBinding<T extends AccountEmailActivity.AccountEmailFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept so that unbind can remove the editor listener after the fragment's own field has been
     * cleared.
     */
    private View emailFieldView;

    private View continueButtonView;

    public AccountEmailActivity$AccountEmailFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails when the id is absent from the layout; the description string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.login_email_field, "field 'emailField' and method 'onEditorAction'");
        target.emailField = Utils.castView(view, R.id.login_email_field, "field 'emailField'", EditText.class);
        emailFieldView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The fragment's return value decides the outcome: true consumes the keyboard
                // action, and false leaves it to the platform.
                return target.onEditorAction(actionId);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_email_continue_button, "field 'confirmButton' and method 'onContinueClicked'");
        target.confirmButton = Utils.castView(view, R.id.account_email_continue_button, "field 'confirmButton'", Button.class);
        continueButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the fragment's fields can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        target.emailField = null;
        target.confirmButton = null;

        ((TextView) emailFieldView).setOnEditorActionListener(null);
        emailFieldView = null;
        // Removing the listeners drops the anonymous classes' references to the fragment.
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
