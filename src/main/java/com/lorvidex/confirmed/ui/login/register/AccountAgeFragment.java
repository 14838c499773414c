/*
 * Runs the birth date step of sign-up. The date field cannot be typed into, so a tap on its
 * container asks the presenter to show a date picker. The day, month and year that come back in
 * onActivityResult under request code 701 go to the presenter's showDate. The presenter drives the
 * view through AccountAgeView: setBirthDateText supplies the field's text, and showMinimumAge sets
 * up the validation that enables the continue button. Continue calls the presenter's confirm, and
 * a result for request code 602 with result code 11 can lead to its save.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasEditText;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.validation.EditTextValidator;
import com.lorvidex.confirmed.ui.common.validation.ValidationGroup;
import com.lorvidex.confirmed.ui.common.validation.rule.MinAgeRule;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.gpshopper.adidas.R;

import java.text.DateFormat;

public class AccountAgeFragment extends PresenterFragment<AccountAgePresenter> implements SignUpStepListener, AccountAgeView {
    public static final String TAG = AccountAgeFragment.class.getName();

    @BindView(R.id.account_age_date_field) AdidasEditText dateField;
    @BindView(R.id.account_age_date_container) FrameLayout dateContainer;
    @BindView(R.id.account_age_min_age) AdidasTextView minAge;
    @BindView(R.id.account_age_continue) AdidasButton continueButton;

    AppModel birthDate;
    /**
     * Read by getTitle and showMinimumAge, so it has to be set before either of them runs.
     */
    LocalStrings stringResolver;

    public static AccountAgeFragment newInstance() {
        return new AccountAgeFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers this fragment with the presenter before the layout is inflated, so the
        // presenter can call back through AccountAgeView methods such as showMinimumAge.
        getPresenter().setView(this);
        return inflater.inflate(R.layout.fragment_account_age, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field takes no direct input; the date comes from the date dialog
        dateField.setClickable(false);
        dateField.setFocusable(false);
        // Removing the key listener and movement method stops the keyboard and cursor from editing
        // the text. With the field not clickable, taps reach the container, whose click opens the
        // picker.
        dateField.setMovementMethod(null);
        dateField.setKeyListener(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 701 && resultCode == Activity.RESULT_OK) {
            // Missing extras read as 0, so a result without them passes day 0, month 0 and year 0
            // to the presenter.
            onDateSelected(data.getIntExtra("DateDialogActivity.day", 0), data.getIntExtra("DateDialogActivity.month", 0), data.getIntExtra("DateDialogActivity.year", 0));
        } else if (requestCode == 602 && resultCode == 11) {
            DialogButton button = data.getParcelableExtra("MessageDialog.resButton");
            // The chosen dialog button arrives as a parcelable, and save runs only when its id is
            // 2. Any other button does nothing.
            if (button.getId() == 2) {
                getPresenter().save();
            }
        }
    }

    private void onDateSelected(int day, int month, int year) {
        getPresenter().showDate(day, month, year);
    }

    @OnClick(R.id.account_age_continue) public void onContinueClicked() {
        getPresenter().confirm();
    }

    @OnClick(R.id.account_age_date_container) public void onDateClicked() {
        getPresenter().showDatePicker();
    }

    @Override
    public String getTitle() {
        return stringResolver.getString(R.string.account_register_title_register);
    }

    @Override
    public void showMinimumAge(int value, DateFormat format) {
        // The hint is formatted with the minimum age value; for example, a value of 18 fills the
        // string's placeholder with 18.
        minAge.setText(stringResolver.getString(R.string.account_register_input_birth_description, value));
        // Setting up validation rules
        EditTextValidator validator = new EditTextValidator.Builder()
                .setPolicy(EditTextValidator.TriggerPolicy.ON_EDIT)
                .addRule(new MinAgeRule(format, value))
                .setAlwaysNotify(true)
                .build(dateField);
        // The group's consumer receives the continue button together with the combined result, and
        // it sets both the button's enabled state and the hint colour, so the two always agree.
        new ValidationGroup.Builder()
                .addValidator(validator)
                .setConsumer((button, valid) -> {
                    button.setEnabled(valid);
                    // The minimum age hint turns red while the date is invalid
                    if (!valid) {
                        minAge.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    } else {
                        minAge.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                    }
                })
                .build(continueButton);
    }

    @Override
    public void setBirthDateText(String value) {
        dateField.setText(value);
    }

    @Override
    public void onNextPressed() {
        KeyboardUtils.hideKeyboardFrom(getContext(), getActivity().getCurrentFocus());
    }
}
