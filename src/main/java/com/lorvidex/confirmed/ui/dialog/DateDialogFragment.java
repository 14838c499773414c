/*
 * Shows a date picker inside the base dialog and reports the chosen date back to the hosting
 * activity as its result. The picker starts from a preset Calendar in the fragment arguments, if
 * one is there; OK sets RESULT_OK with day, month and year extras, Cancel sets RESULT_CANCELED
 * with no data, and both then run the closing animation that finishes the activity.
 */
package com.lorvidex.confirmed.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.gpshopper.adidas.R;

import java.util.Calendar;

/**
 * This should not be used directly, instead start a <code>DateDialogActivity</code>
 * using <code>startActivityForResult()</code> and retrieve the result
 * based on <code>Activity.RESULT_OK</code> or <code>Activity.RESULT_CANCELED</code>
 * and the returned data.
 */
public class DateDialogFragment extends BaseDialogFragment {
    @BindView(R.id.date_dialog_picker)
    DatePicker datePicker;

    /**
     * @return A new instance of this fragment.
     */
    public static DateDialogFragment newInstance() {
        return new DateDialogFragment();
    }

    @Override
    protected View createDialogContent(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_date_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The preset is read under the key DatePickerDialog.presetDate; when it is missing the
        // picker keeps its default date. Calendar.MONTH is zero-based like the picker's month, so
        // it is passed unchanged.
        Calendar date = (Calendar) getArguments().getSerializable("DatePickerDialog.presetDate");
        if (date != null) {
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DATE));
        }
    }

    @Override
    protected boolean useGrayBackground() {
        return true;
    }

    @OnClick({R.id.date_dialog_cancel, R.id.date_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_dialog_ok:
                Intent intent = new Intent();
                // The month extra is the picker's zero-based month: a date in the third month of
                // the year comes back as 2, not 3.
                intent.putExtra("DateDialogActivity.day", datePicker.getDayOfMonth());
                intent.putExtra("DateDialogActivity.month", datePicker.getMonth());
                intent.putExtra("DateDialogActivity.year", datePicker.getYear());
                getActivity().setResult(Activity.RESULT_OK, intent);
                dismissWithAnimation();
                break;
            case R.id.date_dialog_cancel:
                getActivity().setResult(Activity.RESULT_CANCELED);
                dismissWithAnimation();
                break;
        }
    }
}
