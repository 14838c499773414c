/*
 * Runs the registration step that asks for a date of birth and checks it against the minimum age
 * of the account's country. A shared Calendar holds the chosen date. The picker dialog, the field
 * text, the stored value and the confirmation message all read from it. create fills in any saved
 * date and builds the validator, then adds the age rule either at once or after the country list
 * finishes loading through a broadcast receiver. Continue saves the date and asks the user to
 * confirm it before the page moves on.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.AppService;
import com.lorvidex.confirmed.data.constants.DateFormatters;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.pages.account.dialogs.DateSelectorDialog;
import com.lorvidex.confirmed.ui.dialogs.AlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.text.DateFormat;
import java.util.Calendar;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import o.FormValidator;
import o.HostActivity;
import o.MinimumAgeRule;
import o.RequiredFieldRule;

public class RegisterAgePageView extends RegisterBasePageView
{
    private static final String TAG = RegisterAgePageView.class.getSimpleName();

    @Override
    public int getLayoutId()
    {
        return R.layout.pageview_account_register_age;
    }

    @BindView(R.id.indication_text) protected MultiLanguageTextView _indicationText;
    @BindView(R.id.date_field) protected InputField _dateField;
    @BindView(R.id.description_text) protected MultiLanguageTextView _descriptionText;
    @BindView(R.id.continue_button) protected MultiLanguageButton _continueButton;

    /**
     * Shared date state: it starts at the current time, or at the saved birth date, and is handed
     * to the picker dialog.
     */
    private Calendar _calendar;
    private DateFormat _dateFormatter;
    private DateSelectorDialog _dateSelectorDialog;
    private AlertDialog _confirmDataDialog;

    @Override
    public void create(HostActivity activity, Page page, View content, Bundle savedInstanceState)
    {
        super.create(activity, page, content, savedInstanceState);

        // setup date picker
        _calendar = Calendar.getInstance();
        // The same formatter is also passed to MinimumAgeRule in setMinimumAge, so the displayed
        // text and the rule use one format.
        _dateFormatter = AdidasApplication.getAppModel().getDateFormatterById("format_date_full_numeral");

        // initialize to value and registration indication
        if (_adidasAccountVO != null && !TextUtils.isEmpty(_adidasAccountVO.dateOfBirth))
        {
            // The saved value is split on dashes into year, month and day. It assumes exactly
            // three numeric parts, or the parsing below throws.
            String[] yearMonthDay = _adidasAccountVO.dateOfBirth.split("-");
            int year = Integer.parseInt(yearMonthDay[0]);
            // Calendar months are zero-based, so "1990-05-17" becomes year 1990, month 4 and day
            // 17, which is 17 May 1990.
            int month = Integer.parseInt(yearMonthDay[1]) - 1;
            int day = Integer.parseInt(yearMonthDay[2]);

            _calendar.set(year, month, day);
            _dateField.setText(_dateFormatter.format(_calendar.getTime()));
        }

        _indicationText.setText(_registrationModel.getIndication());
        // The button starts disabled, and only the validator's listener turns it on.
        _continueButton.setEnabled(false);

        // disable auto-show keyboard
        _dateField.getEditText().setFocusable(false);
        // With focus disabled, a tap on the field opens the date picker instead of the keyboard,
        // so the picker is the only way to set the date.
        _dateField.getEditText().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDateSelectorDialog();
            }
        });

        _dateField.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // The IME send action counts as a continue tap only while the button is enabled.
                // Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND && _continueButton.isEnabled()) {
                    onContinueButtonClick();
                }

                return false;
            }
        });

        // The validator must exist before setMinimumAge runs, because that method adds a rule to
        // it.
        setupValidator();

        // The age limit depends on the country list. If the list is not loaded yet, a progress
        // dialog is shown and the receiver is registered before the load starts, so setMinimumAge
        // runs when it completes.
        if (AdidasApplication.getAppModel().getCountries() == null) {
            ProgressDialog.showProgress(getContext());
            setupReceiver();

            // fetch countries
            AppService.loadCountries(getContext());
        } else {
            setMinimumAge();
        }
    }

    @Override
    protected void setupValidator()
    {
        // Unlike the other steps, this one builds its own validator rather than calling the
        // superclass version.
        _validator = new FormValidator();
        _validator.setRequired(true);
        _validator.setValidateListener(new FormValidator.ValidateListener()
        {
            @Override
            public void onValidateComplete(boolean passed)
            {
                // The description turns red only when validation fails and a date has been
                // entered. An empty field keeps the secondary color while the button stays
                // disabled.
                int color = !passed && !TextUtils.isEmpty(_dateField.getText()) ? R.color.red : R.color.textColorSecondary;
                _descriptionText.setTextColor(ResUtils.getColor(getContext().getResources(), color));

                _continueButton.setEnabled(passed);
            }
        });

        _validator.addRule(new RequiredFieldRule(_dateField));
    }

    /**
     * Listens for the country-load action. Success hides the progress dialog and applies the age
     * rule. Failure shows an error dialog, and closing that dialog closes the whole page
     * container.
     */
    private void setupReceiver()
    {
        ActionErrorReceiver receiver = new ActionErrorReceiver(getContext());
        receiver.registerAction("app_action_loadCountries", new ActionReceiver.ActionListener()
        {
            @Override
            public void onAction(String action, Intent intent)
            {
                ProgressDialog.hideProgress();
                setMinimumAge();
            }
        }, new ActionErrorReceiver.ErrorListener()
        {
            @Override
            public void onError(String action, Intent intent)
            {
                ErrorAlertDialog.show(intent, new ErrorAlertDialog.CloseListener()
                {
                    @Override
                    public void onDialogClose()
                    {
                        getPage().getPageManager().getPageContainer().close();
                    }
                });
            }
        });
        // Hands the receiver to the AbstractReceiverPageView superclass.
        addReceiver(receiver);
    }

    private void setMinimumAge()
    {
        // The country code comes from the account held by the application's registration model.
        String countryCode = AdidasApplication.getRegistrationModel().getAdidasAccountVO().countryCode;
        CountryVO country = AdidasApplication.getAppModel().getCountryByCode(countryCode);

        // For an unknown country, no age rule is added and the description is not updated, so only
        // the required-field rule controls the continue button.
        if (country == null) {
            return;
        }

        // update description text and enable validation
        _descriptionText.setText(LanguageManager.getStringById("account_register_input_birth_description", country.minimumAge));
        _descriptionText.setVisibility(View.VISIBLE);

        // The validator is run right after the rule is added, so a prefilled date is checked
        // against the new limit at once.
        _validator.addRule(new MinimumAgeRule(_dateField, _dateFormatter, country.minimumAge, null));
        _validator.validate(false, true);
    }

    private void showDateSelectorDialog()
    {
        DateSelectorDialog.Builder builder = new DateSelectorDialog.Builder();

        _dateSelectorDialog = builder.setTitle(LanguageManager.getStringById("account_register_input_birth_label"))
                .setNegativeButtonText(LanguageManager.getStringById("button_cancel"))
                .setPositiveButtonText(LanguageManager.getStringById("button_ok"))
                .setCalendar(_calendar)
                .setDateSelectorResponseListener(new DateSelectorDialog.DateSelectorResponseListener()
                {
                    @Override
                    public void onResponse(DateSelectorDialog.DateSelectorResponse response, Calendar calendar)
                    {
                        switch (response)
                        {
                            case POSITIVE:
                                // On OK the field is refreshed from _calendar, the same instance
                                // given to setCalendar, and the rules are run again. Cancel
                                // changes nothing.
                                _dateField.setText(_dateFormatter.format(_calendar.getTime()));
                                _validator.revalidate();

                                break;
                        }

                        // The reference is cleared after any response, so onPause does not dismiss
                        // a dialog that has already closed.
                        _dateSelectorDialog = null;
                    }
                }).build();

        _dateSelectorDialog.show(getActivity().getSupportFragmentManager(), DateSelectorDialog.TAG);
    }

    private void showConfirmDataDialog()
    {
        // build confirm message
        String fullName = _adidasAccountVO.firstName + " " + _adidasAccountVO.lastName;
        String date = _dateFormatter.format(_calendar.getTime());

        // The message is the first and last name, a comma, the formatted date, a blank line, then
        // the localized confirmation text.
        String message = fullName + ", " + date + "\n\n" + LanguageManager.getStringById("account_register_confirm_message");
        AlertDialog.Builder builder = new AlertDialog.Builder();
        _confirmDataDialog = builder.setTitle(LanguageManager.getStringById("account_register_confirm_title"))
                .setMessage(message)
                .setMiddleButtonText(LanguageManager.getStringById("button_no"))
                .setRightButtonText(LanguageManager.getStringById("button_yes"))
                .setAlertResponseListener(new AlertDialog.AlertResponseListener()
                {
                    @Override
                    public void onResponse(AlertDialog.AlertResponse response)
                    {
                        switch (response)
                        {
                            case RIGHT:
                                TrackingUtils.trackEvent("Continue from DOB", "DOB Confirmation", "Yes");
                                // Yes moves to whatever page the registration model names next. No
                                // only records the choice and leaves the user here to change the
                                // date.
                                _page.goView(_registrationModel.getNextPageView());
                                break;
                            case MIDDLE:
                                TrackingUtils.trackEvent("Continue from DOB", "DOB Confirmation", "No");
                                break;
                        }
                    }
                }).build();
        _confirmDataDialog.show(getActivity().getSupportFragmentManager(), AlertDialog.TAG);
    }

    @OnClick(R.id.continue_button)
    protected void onContinueButtonClick()
    {
        KeyboardUtils.hideKeyboard(getContext(), getView());

        // The date is written in the value-object format before the confirmation appears, so the
        // account holds it even if the user answers No.
        _adidasAccountVO.dateOfBirth = DateFormatters.BIRTH_DATE_VO.format(_calendar.getTime());
        showConfirmDataDialog();
    }

    @Override
    public void onPause()
    {
        // Both dialogs are dismissed and forgotten when the page pauses, so none stays open over a
        // paused page.
        if (_dateSelectorDialog != null) {
            _dateSelectorDialog.dismiss();
            _dateSelectorDialog = null;
        }

        if (_confirmDataDialog != null) {
            _confirmDataDialog.dismiss();
            _confirmDataDialog = null;
        }

        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // Detaching the listener stops late validation callbacks from touching views during
        // teardown. The superclass repeats this only if the field is still set.
        if (_validator != null) {
            _validator.setValidateListener(null);
            _validator = null;
        }

        _dateField.getEditText().setOnClickListener(null);
        _dateField.getEditText().setOnEditorActionListener(null);

        _continueButton.setOnClickListener(null);

        super.onDestroy();
    }
}
