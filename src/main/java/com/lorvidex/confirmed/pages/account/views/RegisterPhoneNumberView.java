/*
 * Collects a phone number and a country dialling code for the session account and submits them for
 * validation. The constructor sets up live validation whose result drives the continue button,
 * fills a country spinner and the number field from the stored account, then validates once. The
 * click handler writes the cleaned values back onto that same account object before calling the
 * service.
 */
package com.lorvidex.confirmed.pages.account.views;

import android.content.Context;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVO;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.form.SelectFieldWrapper;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.gpshopper.adidas.R;

import common.AppSession;
import common.BaseLayoutView;
import common.CountryAdapter2;
import common.FormValidator2;
import common.KeyboardHelper;
import common.MaxLengthValidator;
import common.PhoneNumberValidator;

public class RegisterPhoneNumberView extends BaseLayoutView {
    @Bind(R.id.landlinecode_field)
    protected SelectFieldWrapper _landlineCodeFieldWrapper;

    @Bind(R.id.phonenumber_field)
    protected InputField _phoneNumberField;

    @Bind(R.id.continue_button)
    protected MultiLanguageButton _continueButton;
    private FormValidator2 validator;

    private AdidasAccountVO account;
    private Spinner landlineCodeSpinner;

    public RegisterPhoneNumberView(Context context) {
        super(context, R.layout.view_account_register_phonenumber);

        validator = new FormValidator2();
        validator.setLiveValidation(true);

        // The continue button is enabled only through this listener; onCompleteButtonClick does
        // not check validity again.
        validator.setListener(new FormValidator2.Listener() {
            @Override
            public final void onValidationChanged(boolean isValid) {
                _continueButton.setEnabled(isValid);
            }
        });
        validator.addRule(new PhoneNumberValidator(_phoneNumberField));
        validator.addRule(new MaxLengthValidator(_phoneNumberField, 5));

        account = AppSession.getUserModel().getAdidasAccountVO();

        CountryAdapter2 countryAdapter = new CountryAdapter2(getContext(), AppSession.getCountryModel().getCountries());
        countryAdapter.dropDownLayoutId = android.R.layout.simple_spinner_dropdown_item;

        landlineCodeSpinner = _landlineCodeFieldWrapper.getSpinner();
        landlineCodeSpinner.setAdapter(countryAdapter);
        // Selects the spinner row whose country code matches the stored phone code.
        landlineCodeSpinner.setSelection(countryAdapter.getPositionForCode(account.phoneCode));

        _phoneNumberField.setText(account.phoneNumber);

        // Runs after the number is prefilled, so the first pass sees the stored value.
        validator.validate(false, true);
    }

    @OnClick(R.id.continue_button)
    protected void onCompleteButtonClick() {
        KeyboardHelper.hideKeyboard(getContext(), this);
        ProgressDialog.show(getContext());

        // Strips spaces and hyphens before saving, so "555 12-34" is stored as "5551234".
        account.phoneNumber = _phoneNumberField.getValue().replace(" ", "").replace("-", "");
        // Relies on the adapter's items being CountryVO objects, as the cast requires.
        account.phoneCode = ((CountryVO) landlineCodeSpinner.getSelectedItem()).code;

        PhoneNumberVO vo = new PhoneNumberVO();
        vo.isdCountry = account.phoneCode;
        vo.number = account.phoneNumber;
        UserService.validatePhoneNumber(getContext(), vo);
    }
}
