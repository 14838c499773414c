/*
 * A registration screen that collects the account's birth date and phone number, fills both in
 * from the session's account, and on continue writes them back to that account and sends the phone
 * number to be checked. The constructor builds two validators. One checks only the birth date
 * against the country's minimum age. The other covers the form's fields, and its listener
 * recolours the birth-date hint and enables continue only when both validators pass. A calendar
 * holds the chosen birth date, and a date-picker dialog updates it. The field shows the calendar's
 * date in its formatted form.
 */
package com.lorvidex.confirmed.pages.account.views;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import o.AppSession;
import o.BaseLayoutView;
import o.CountryAdapter2;
import o.DateFieldValidator;
import o.DateFormats;
import o.FormValidator2;
import o.KeyboardHelper;
import o.LocalizedStrings;
import o.MaxLengthValidator;
import o.PageHost;
import o.PhoneNumberValidator;

/*
 * Register Details View
 */
public class RegisterDetailsView extends BaseLayoutView{
    @Bind(R.id.continue_button)
    protected Button _continueButton;
    @Bind(R.id.birthdate_field)
    protected InputField _birthDateField;
    @Bind(R.id.birthdate_valid_text)
    protected MultiLanguageTextView _birthDateValidText;
    @Bind(R.id.landlinecode_field)
    protected SelectFieldWrapper _landlineCodeFieldWrapper;
    @Bind(R.id.phonenumber_field)
    protected InputField _phoneNumberField;
    @Bind(R.id.verification_text)
    protected MultiLanguageTextView _verificationText;

    /**
     * This spinner lists CountryVO items, and the one selected when continue is pressed supplies
     * the stored phone code.
     */
    private Spinner landlineCodeSpinner;
    /**
     * This is the account's country, or the first cached country when no country matches the code.
     * It supplies the minimum age and the default phone code.
     */
    private CountryVO country;
    private PageHost context;
    private AdidasAccountVO adidasAccount;
    /**
     * This calendar holds the birth date: it is set from the stored date or from the picker, and
     * continue turns it into dateOfBirth.
     */
    Calendar birthDateCalendar;
    SimpleDateFormat dateFormatter;
    final FormValidator2 formValidator;

    public RegisterDetailsView(PageHost pageHost, PageHost context) {
        super(pageHost, R.layout.view_account_register_details);
        this.context = context;
        // The calendar starts at the current time, so the picker opens on today when the account
        // has no birth date.
        birthDateCalendar = Calendar.getInstance();
        adidasAccount = AppSession.getUserSession().getAdidasAccountVO();
        dateFormatter = AppSession.getDataCache().getDateFormatterById("format_date_full_numeral");
        String countryCode = AppSession.getUserSession().getAdidasAccountVO().countryCode;
        country = AppSession.getDataCache().getCountryByCode(countryCode);
        // The fallback needs the cached country list to be non-empty.
        if (country == null) {
            country = (CountryVO) AppSession.getDataCache().getCountries().get(0);
        }
        // This validator is kept apart from formValidator, and the listener below reads its result
        // to decide the hint colour and the button state.
        final FormValidator2 birthDateValidator = new FormValidator2();
        birthDateValidator.addValidator(new DateFieldValidator(_birthDateField, dateFormatter, country.minimumAge, null));
        formValidator = new FormValidator2();
        formValidator.setRequired(true);
        formValidator.addListener(new FormValidator2.Listener() {
            @Override
            public void onValidityChanged(boolean isValid) {
                boolean isDateValid = birthDateValidator.isValid();
                Resources resources = getResources();
                // An empty field counts as black, like a valid one, so the hint turns red only for
                // a date that was entered and fails the age check.
                int colorId = (isDateValid || TextUtils.isEmpty(_birthDateField.getText())) ? R.color.black : R.color.red;
                // On API 23 and above the call uses the getColor overload that takes a theme, here
                // null. Older versions fall back to the one-argument form.
                _birthDateValidText.setTextColor(Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorId, null) : resources.getColor(colorId));
                _continueButton.setEnabled(isValid && isDateValid);
            }
        });

        formValidator.addValidator(new PhoneNumberValidator(_birthDateField));
        formValidator.addValidator(new PhoneNumberValidator(_phoneNumberField));
        formValidator.addValidator(new MaxLengthValidator(_phoneNumberField, 5));

        // The stored date is split on '-' as year, month and day, and the month is lowered by one
        // because Calendar months start at zero. For example, "1990-03-15" becomes set(1990, 2,
        // 15). A string without three numeric parts throws here.
        if (adidasAccount.dateOfBirth != null && !adidasAccount.dateOfBirth.isEmpty()) {
            String[] dateStr = adidasAccount.dateOfBirth.split("-");
            birthDateCalendar.set(Integer.parseInt(dateStr[0]), Integer.parseInt(dateStr[1]) - 1, Integer.parseInt(dateStr[2]));
            _birthDateField.setText(dateFormatter.format(birthDateCalendar.getTime()));
        }
        // The field is not focusable, so no keyboard opens and a tap on it goes to the click
        // listener below, which opens the picker.
        _birthDateField.getEditText().setFocusable(false);
        _birthDateField.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Dialog,  new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker's month is already zero-based, like Calendar's, so it is
                        // stored unchanged.
                        birthDateCalendar.set(year, monthOfYear, dayOfMonth);
                        _birthDateField.setText(dateFormatter.format(birthDateCalendar.getTime()));
                        // The birth-date validator runs first, so that when formValidator's
                        // listener reads its isValid() the new date has already been checked.
                        birthDateValidator.validate();
                        formValidator.validate();
                    }
                }, birthDateCalendar.get(Calendar.YEAR), birthDateCalendar.get(Calendar.MONTH), birthDateCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.setTitle(LocalizedStrings.get("account_register_input_birth_hint"));
                // A transparent window background leaves only the Holo dialog's own content
                // visible.
                ColorDrawable alphaColor = new ColorDrawable(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawable(alphaColor);
                dialog.show();
            }
        });
        String birthDescription = LocalizedStrings.get("account_register_input_birth_description");
        // The minimum age is put into the localized description. If the string is missing, the
        // hint text is set to null.
        _birthDateValidText.setText(birthDescription == null ? null : String.format(birthDescription, country.minimumAge));
        CountryAdapter2 countryAdapter = new CountryAdapter2(getContext(), AppSession.getDataCache().getCountries());
        countryAdapter.dropDownLayout = android.R.layout.simple_spinner_dropdown_item;
        landlineCodeSpinner = _landlineCodeFieldWrapper.getSpinner();
        landlineCodeSpinner.setAdapter(countryAdapter);
        // With no stored phone code, the spinner selects the account country's code. Otherwise it
        // selects the stored code and also fills in the stored number.
        if (TextUtils.isEmpty(adidasAccount.phoneCode)) {
            landlineCodeSpinner.setSelection(countryAdapter.getPosition(country.code));
        } else {
            landlineCodeSpinner.setSelection(countryAdapter.getPosition(adidasAccount.phoneCode));
            _phoneNumberField.setText(adidasAccount.phoneNumber);
        }
        if (AppSession.getUserSession().getAdidasAccountVO().accountVerified) {
            _verificationText.setText(LocalizedStrings.get("account_register_input_phone_description_verified"));
        }
        // This first validation sets the hint colour and button state for the values filled in
        // above. The birth-date validator runs first for the same reason as in onDateSet.
        birthDateValidator.validate(false, true);
        formValidator.validate(false, true);
    }

    @OnClick(R.id.continue_button)
    protected void  onContinueButtonClick() {
        KeyboardHelper.hide(getContext(), this);
        ProgressDialog.show(getContext());
        // Spaces and hyphens are removed, so "012 345-678" becomes "012345678".
        adidasAccount.phoneNumber = _phoneNumberField.getText().replace(" ", "").replace("-", "");
        // The cast holds because the spinner's adapter is built from the cached CountryVO list.
        adidasAccount.phoneCode = ((CountryVO)landlineCodeSpinner.getSelectedItem()).code;
        // The calendar is written back through DateFormats.dateParser rather than the display
        // formatter used for the field.
        adidasAccount.dateOfBirth = DateFormats.dateParser.format(birthDateCalendar.getTime());

        PhoneNumberVO phoneNumberVO = new PhoneNumberVO();
        phoneNumberVO.isdCountry = adidasAccount.phoneCode;
        phoneNumberVO.number = adidasAccount.phoneNumber;

        UserService.validatePhoneNumber(getContext(), phoneNumberVO);
        FlurryAgent.logEvent("Continue from Confirming Your Details");
    }
}
