/*
 * Shows and edits a profile's first name, last name and birth date, leaving loading, change
 * tracking, date picking and saving to EditProfilePresenter. Loaded data arrives through onLoaded
 * and showAccount, which fill the name fields and start name validation; showMinimumAge then adds
 * the age rule and binds the whole validation group to the confirm button. Text edits and date
 * picks flow back to the presenter, and dialog results return through onActivityResult. Screen
 * type 2 changes the button style, the title and the back handling.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.AdidasEditText;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.validation.EditTextValidator;
import com.lorvidex.confirmed.ui.common.validation.ValidationGroup;
import com.lorvidex.confirmed.ui.common.validation.rule.MinAgeRule;
import com.lorvidex.confirmed.ui.common.validation.rule.NotBlankRule;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.gpshopper.adidas.R;

import java.text.DateFormat;

public class EditProfileFragment extends PresenterFragment<EditProfilePresenter> implements EditProfileView {

    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    /**
     * Source of every user-visible string here; it must be set before onViewCreated, because
     * updateConfirmButton reads it there.
     */
    LocalStrings strings;

    @BindView(R.id.edit_profile_description) AdidasTextView description;
    @BindView(R.id.edit_profile_firstname_field) EditText firstNameField;
    @BindView(R.id.edit_profile_lastName_field) EditText lastNameField;
    @BindView(R.id.edit_profile_save) Button confirmButton;
    @BindView(R.id.edit_profile_date_field) AdidasEditText dateField;
    @BindView(R.id.edit_profile_date_container) FrameLayout dateContainer;
    @BindView(R.id.edit_profile_min_age) AdidasTextView minAge;
    @BindView(R.id.edit_profile_date_arrow) ImageView dateArrow;

    /**
     * Partly filled group builder shared by setupValidators and setupDateValidation; it is null
     * until showAccount has run.
     */
    private ValidationGroup.Builder validators;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getPresenter().setView(this);
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateConfirmButton();
        // The date field is made read-only and non-clickable so taps fall to dateContainer, whose
        // click opens the date picker. In this class its text changes only through
        // setBirthDateText.
        dateField.setClickable(false);
        dateField.setFocusable(false);
        dateField.setMovementMethod(null);
        dateField.setKeyListener(null);
    }

    private void setupValidators() {
        // One builder serves both name fields: NotBlankRule(false) and the ON_EDIT policy apply to
        // each, and each build call yields a separate validator.
        EditTextValidator.Builder builder = new EditTextValidator.Builder()
                .addRule(new NotBlankRule(false))
                .setPolicy(EditTextValidator.TriggerPolicy.ON_EDIT);

        EditTextValidator first = builder.build(firstNameField);
        EditTextValidator last = builder.build(lastNameField);
        // prevalidate
        first.validate();
        last.validate();
        // The group is not built here. setupDateValidation adds the age validator and builds the
        // group on confirmButton. That means validators must already be set, so showAccount has to
        // run before showMinimumAge.
        validators = new ValidationGroup.Builder().addValidator(first).addValidator(last).setConsumer(EnabledButtonSetter.getInstance());
    }

    private void updateConfirmButton() {
        if (isEditMode()) {
            confirmButton.setText(strings.getString(R.string.button_confirm));
            // Setting a background drawable can replace the view's padding with the drawable's
            // own, so all four paddings are captured first and restored afterwards.
            int paddingLeft = confirmButton.getPaddingLeft();
            int paddingRight = confirmButton.getPaddingRight();
            int paddingTop = confirmButton.getPaddingTop();
            int paddingBottom = confirmButton.getPaddingBottom();
            confirmButton.setBackgroundResource(R.drawable.btn_secondary_background_selector_blue);
            confirmButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            confirmButton.setText(strings.getString(R.string.save_profile));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 701 with RESULT_OK carries the picked date in three int extras; a missing extra
        // reaches onDateSet as 0.
        if (requestCode == 701 && resultCode == Activity.RESULT_OK) {
            int day = data.getIntExtra("DateDialogActivity.day", 0);
            int month = data.getIntExtra("DateDialogActivity.month", 0);
            int year = data.getIntExtra("DateDialogActivity.year", 0);
            getPresenter().onDateSet(day, month, year);
        } else if (requestCode == 801 && resultCode == 11) {
            DialogButton button = data.getParcelableExtra("MessageDialog.resButton");
            if (button != null && button.getId() == 1) {
                finishScreen();
            }
        } else {
            // Any other request or result, including 801 with a result other than 11, goes to the
            // base handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.edit_profile_save)
    void onSaveProfileClicked() {
        // With changes pending, it saves the trimmed names. Otherwise finishWithResultOk() sets RESULT_OK
        // and closes the screen.
        if (getPresenter().hasChangesPending()) {
            String first = firstNameField.getText().toString().trim();
            String last = lastNameField.getText().toString().trim();
            getPresenter().saveProfile(first, last);
        } else {
            finishWithResultOk();
        }
    }

    @OnClick(R.id.edit_profile_date_container)
    void onDateClicked() {
        getPresenter().showDatePicker();
    }

    @OnEditorAction({R.id.edit_profile_firstname_field, R.id.edit_profile_lastName_field})
    boolean onNameChanged(int actionId) {
        // Next and Go re-run the change check. Returning false leaves the action unconsumed, so
        // the platform's default handling, such as moving focus, still happens.
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO) {
            onNamesChanged();
        }
        return false;
    }

    @OnTextChanged({R.id.edit_profile_firstname_field, R.id.edit_profile_lastName_field})
    void onNameTextChanged(CharSequence text) {
        onNamesChanged();
    }

    private void onNamesChanged() {
        getPresenter().checkChanges(firstNameField.getText().toString(), lastNameField.getText().toString());
    }

    @Override
    public String getTitle() {
        // The activity uses this as its toolbar title: type 2 shows the details-check title and
        // every other type the edit-profile title.
        int resId = isEditMode() ? R.string.check_your_details : R.string.menu_edit_profile;
        return strings.getString(resId);
    }

    @Override
    public void showMinimumAge(int age, DateFormat format) {
        minAge.setText(strings.getString(R.string.account_register_input_birth_description, age));
        setupDateValidation(age, format);
    }

    private void setupDateValidation(int age, DateFormat format) {
        // The age rule checks the date text against format and age. The color consumer reacts to
        // this validator alone, while the group also feeds it into the confirm button state.
        EditTextValidator minAgeValidator = new EditTextValidator.Builder()
                .setPolicy(EditTextValidator.TriggerPolicy.ON_EDIT)
                .addRule(new MinAgeRule(format, age))
                .setAlwaysNotify(true).build(dateField);
        minAgeValidator.attach(MinAgeColorSetter.create(this));
        // Building on confirmButton with EnabledButtonSetter enables the button only while both
        // names and the date pass. Each call adds one more age validator to the same builder.
        validators.addValidator(minAgeValidator).build(confirmButton);
    }

    @Override
    public void setBirthDateText(String birthDate) {
        // Puts birthDate into the date field, then rechecks pending changes.
        dateField.setText(birthDate);
        onNamesChanged();
    }

    @Override
    public void showAccount(AdidasAccount account) {
        // setText fires the name text watchers, so checkChanges runs before the validators exist.
        firstNameField.setText(account.getFirstName());
        lastNameField.setText(account.getLastName());
        setupValidators();
    }

    @Override
    public void setEditable(boolean editable) {
        firstNameField.setEnabled(editable);
        lastNameField.setEnabled(editable);
        dateContainer.setEnabled(editable);
        dateField.setEnabled(editable);
        // The validation group's consumer also sets the button's enabled state whenever validity
        // changes.
        confirmButton.setEnabled(editable);

        // Editable shows a primary-colored arrow and a blue description; read-only shows a
        // disabled arrow and a red description.
        int arrowColorResId = editable ? R.color.text_color_primary : R.color.text_color_disabled;
        int arrowColor = ContextCompat.getColor(getContext(), arrowColorResId);
        dateArrow.setColorFilter(arrowColor);

        int textColorResId = editable ? R.color.blue : R.color.red;
        int textColor = ContextCompat.getColor(getContext(), textColorResId);
        description.setTextColor(textColor);
    }

    @Override
    public void showDescription(String description) {
        this.description.setText(description);
    }

    @Override
    public boolean handleBackPressed() {
        boolean handled = false;
        // Returning true consumes back and shows the discard dialog. Screens of type 2, or with no
        // pending changes, return false.
        if (getPresenter().hasChangesPending() && !isEditMode()) {
            showDiscardDialog();
            handled = true;
        }
        return handled;
    }

    private boolean isEditMode() {
        // The screen type is read from the presenter here, while the activity reads it from the
        // fragment arguments; both treat 2 as edit mode.
        return getPresenter().getScreenType() == 2;
    }

    private void showDiscardDialog() {
        // Discard uses id 1, which onActivityResult checks on request 801; cancel uses id 0 and is
        // ignored there.
        DialogButton discard = new DialogButton(1,
                strings.getString(R.string.button_discard), null);
        DialogButton cancel = new DialogButton(0, strings.getString(R.string.button_cancel), null);
        ActivityNavigator.showMessageDialogWithoutWarning(this, 801, strings.getString(R.string.edit_profile_discard_changes_title), strings.getString(R.string.edit_profile_discard_changes_desc), discard, cancel);
    }

    @Override
    public void onLoaded(AccountModel user) {
        // Refresh is only switched on here when the presenter reports the profile editable; in
        // this class only onErrorWithRetry turns it off.
        if (getPresenter().isEditable()) {
            setRefreshEnabled(true);
        }
        showAccount(user.getAdidasAccount());
    }

    @Override
    public void onErrorWithRetry(Throwable throwable, boolean needLogin) {
        super.onErrorWithRetry(throwable, needLogin);
        setRefreshEnabled(false);
        // Hides the keyboard from whichever view currently holds focus in the activity.
        KeyboardUtils.hideKeyboard(getContext(), getActivity().getCurrentFocus());
    }

    @Override
    public void finishWithResultOk() {
        getActivity().setResult(Activity.RESULT_OK);
        finishScreen();
    }

    public void finishScreen() {
        getActivity().finish();
    }

    @Override
    protected void onLoading() {
        finishScreen();
        ActivityNavigator.openAccountEmail(this);
    }
}
