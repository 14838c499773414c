package com.lorvidex.confirmed.pages.account.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.dialogs.BaseDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.ResUtils;

import java.util.Calendar;

import android.support.v4.widget.TextViewCompat;

/**
 * Date selector dialog
 */
public class DateSelectorDialog extends BaseDialog {

    /**
     * DateSelectorDialog tag
     */
    public static final String TAG = DateSelectorDialog.class.getSimpleName();

    @BindView(R.id.date_picker)
    protected DatePicker _datePicker;

    @BindView(R.id.negative_button)
    protected MultiLanguageTextView _negativeButton;

    @BindView(R.id.positive_button)
    protected MultiLanguageTextView _positiveButton;

    private String _negativeButtonText;
    private String _positiveButtonText;

    /**
     * Shared with the caller rather than copied. Date changes are written into it, and the same
     * object is passed to the listener.
     */
    private Calendar _calendar;

    private DateSelectorResponseListener _dateSelectorResponseListener;

    /**
     * The callback interface used to pass results of the date selector input
     */
    public interface DateSelectorResponseListener {

        /**
         * Push date result response
         * @param dateSelectorResponse date selector response
         * @param calendar calendar modified
         */
        void onResponse(final DateSelectorResponse dateSelectorResponse, final Calendar calendar);
    }

    /**
     * Represents possible inputs from user
     */
    public enum DateSelectorResponse {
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
        // Content is set before binding so the picker and buttons can be found in the view.
        setContent(R.layout.dialog_dateselector);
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
        setLightMode();

        _positiveButton.setBackgroundColor(ResUtils.getColor(getResources(), R.color.colorPrimary));
        TextViewCompat.setTextAppearance(_positiveButton, android.R.style.TextAppearance);

        _negativeButton.setBackgroundColor(ResUtils.getColor(getResources(), R.color.colorPrimary));
        TextViewCompat.setTextAppearance(_negativeButton, android.R.style.TextAppearance);

        // _calendar must be set before the view is created. Calendar.MONTH and the picker both
        // count months from 0, so values pass through unchanged; for example, March is 2 in both.
        _datePicker.init(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                // Writes every change straight into the caller's calendar. It therefore holds the
                // last picked date even when the negative button ends the dialog.
                _calendar.set(year, monthOfYear, dayOfMonth);
            }
        });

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

        // Back presses and outside taps do not close the dialog, so it ends through one of the two
        // buttons.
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
                handleResponse(DateSelectorResponse.NEGATIVE);
                break;
            case R.id.positive_button:
                handleResponse(DateSelectorResponse.POSITIVE);
                break;
            default:
                break;
        }
        dismiss();
    }

    private void handleResponse(final DateSelectorResponse dateSelectorResponse) {
        if (_dateSelectorResponseListener != null) {
            _dateSelectorResponseListener.onResponse(dateSelectorResponse, _calendar);
        }
    }

    @Override
    public void onDestroyView() {
        _dateSelectorResponseListener = null;
        // The binder's unbind does not remove the click listeners, so they are cleared here. With
        // the response listener also gone, later clicks deliver nothing.
        _negativeButton.setOnClickListener(null);
        _positiveButton.setOnClickListener(null);
        // Unbinding nulls the bound views, so nothing may touch them after this.
        ViewBinderBase.release(this);
        super.onDestroyView();
    }

    /**
     * Private, so only the Builder can set the listener.
     */
    private void setDateSelectorResponseListener(final DateSelectorResponseListener dateSelectorResponseListener) {
        _dateSelectorResponseListener = dateSelectorResponseListener;
    }

    public void setNegativeButtonText(final String negativeButtonText) {
        _negativeButtonText = negativeButtonText;
    }

    public void setPositiveButtonText(final String positiveButtonText) {
        _positiveButtonText = positiveButtonText;
    }

    public void setCalendar(final Calendar calendar) {
        _calendar = calendar;
    }

    /**
     * Helper class for creating a DateSelectorDialog.
     */
    public static class Builder {

        private String                   _title;
        private String                   _negativeButtonText;
        private String                   _positiveButtonText;
        private Calendar                 _calendar;
        private DateSelectorResponseListener _dateSelectorResponseListener;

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
         * @param positiveButtonText The text to display in the positive button
         * @return this builder
         */
        public Builder setPositiveButtonText(final String positiveButtonText) {
            _positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setCalendar(final Calendar calendar) {
            _calendar = calendar;
            return this;
        }

        public Builder setDateSelectorResponseListener(final DateSelectorResponseListener dateSelectorResponseListener) {
            _dateSelectorResponseListener = dateSelectorResponseListener;
            return this;
        }

        /**
         * Nothing is validated here. A missing calendar fails when the view is created, and
         * missing button texts or a missing listener are passed on as null.
         */
        public DateSelectorDialog build() {
            final DateSelectorDialog dialogFragment = new DateSelectorDialog();
            dialogFragment.setTitle(_title);
            dialogFragment.setNegativeButtonText(_negativeButtonText);
            dialogFragment.setPositiveButtonText(_positiveButtonText);
            dialogFragment.setCalendar(_calendar);
            dialogFragment.setDateSelectorResponseListener(_dateSelectorResponseListener);
            return dialogFragment;
        }
    }
}
