/*
 * A registration screen where the user enters a first and last name, filled in from the session's
 * account when one exists. A required-field validator enables continue only while its validators
 * pass. Continue copies both names into the session account, saves the registration store and logs
 * an analytics event. The existing-account text shows unless the account's email status says the
 * email does not exist.
 */
package com.lorvidex.confirmed.pages.account.views;

import android.content.Context;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import o.AppSession;
import o.BaseLayoutView;
import o.FormValidator2;
import o.KeyboardHelper;
import o.PhoneNumberValidator;

/*
 * Register Name View
 */
public class RegisterNameView extends BaseLayoutView{
    @Bind(R.id.firstname_field)
    protected InputField _firstNameField;
    @Bind(R.id.lastname_field)
    protected InputField _lastNameField;
    @Bind(R.id.existing_text)
    protected MultiLanguageTextView _existingText;
    @Bind(R.id.continue_button)
    protected MultiLanguageButton _continueButton;

    public RegisterNameView(Context _context) {
        super(_context, R.layout.view_account_register_name);
        // The anonymous listener below reaches the continue button through self.
        final RegisterNameView self = this;
        final FormValidator2 formValidator = new FormValidator2();
        formValidator.setRequired(true);
        formValidator.addListener(new FormValidator2.Listener() {
            @Override
            public void onValidityChanged(boolean isValid) {
                self._continueButton.setEnabled(isValid);
            }
        });

        formValidator.addValidator(new PhoneNumberValidator(_firstNameField));
        formValidator.addValidator(new PhoneNumberValidator(_lastNameField));

        AdidasAccountVO adidasAccount = AppSession.getUserSession().getAdidasAccountVO();
        if (adidasAccount != null) {
            // Both name fields are filled only when the session has an account.
            _firstNameField.setText(adidasAccount.firstName);
            _lastNameField.setText(adidasAccount.lastName);
        }
        // The text is hidden only when emailStatus is exactly "EMAIL_DOES_NOT_EXIST". Any other
        // status shows it.
        _existingText.setVisibility(AppSession.getUserSession().getAdidasAccountVO().emailStatus.equals("EMAIL_DOES_NOT_EXIST") ? GONE : VISIBLE);
        // This first validation sets the button state for the filled-in names before the user
        // edits anything.
        formValidator.validate(false, true);
    }

    @OnClick(R.id.continue_button)
    protected void  onVerifyButtonClick() {
        KeyboardHelper.hide(getContext(), this);
        // The names are written to the session account before RegistrationStore.save() runs, so
        // the save sees the new values.
        AppSession.getUserSession().getAdidasAccountVO().firstName = _firstNameField.getText();
        AppSession.getUserSession().getAdidasAccountVO().lastName = _lastNameField.getText();
        RegistrationStore.save();
        FlurryAgent.logEvent("Continue Registration");
    }
}
