/*
 * A date picker built from three NumberPickers for day, month and year, inflated from a layout,
 * that keeps the chosen date in selectedDate within minDate and maxDate. The constructor reads the
 * styled attributes, builds the month names for the locale, wires one shared value listener and
 * one scroll listener, sets the bounds, then starts at today. Each change path (setDate, the two
 * bound setters, state restore and spinner changes through SpinnerValueListener) ends in
 * updateSpinners, which derives every range, label and value from selectedDate. scratchCalendar is
 * shared scratch space whose contents matter only within a single call. Saved state holds only
 * year, month and day.
 */
package com.lorvidex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.gpshopper.adidas.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


/**
 * A view for selecting a day, month and year with spinners.
 */
@SuppressLint({
        "DefaultLocale",
        "SimpleDateFormat"
})
public class DatePicker extends FrameLayout {
    // Holds the three spinners; setSpinnersShown switches it between VISIBLE and GONE.
    private final LinearLayout pickersLayout;

    // Package-private so SpinnerValueListener can tell by identity which spinner fired; its values
    // are 1-based days of the month.
    final NumberPicker daySpinner;

    // Its values are zero-based Calendar month numbers; its labels are the slice of monthNames
    // that matches the current range.
    final NumberPicker monthSpinner;

    // Its range always runs from the year of minDate to the year of maxDate, without wrapping.
    final NumberPicker yearSpinner;

    // Parses the minDate and maxDate attribute strings; SimpleDateFormat is lenient by default, so
    // a month of 13 rolls into January of the following year.
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    // Created before the first updateLocale call, which needs it to format the month names; it
    // keeps the default locale it was built with.
    private Calendar monthNameCalendar;

    // The number of months in the current calendar (12 for Gregorian); it sizes monthNames and the
    // month spinner's first range.
    private int monthCount;

    // Upper-cased short month names, indexed by zero-based month number.
    private String[] monthNames;

    // The view's own copy of the enabled flag, so setEnabled can ignore calls that change nothing.
    private boolean enabled = true;

    // Last scroll state reported by each spinner's scroll listener.
    private int dayScrollState;

    private int monthScrollState;

    private int yearScrollState;

    // The locale last applied by updateLocale; null until the constructor's first call.
    private Locale locale;

    // Lower bound for selectedDate; whenever the locale changes it is replaced by a copy at the
    // same instant.
    private Calendar minDate;

    private Calendar maxDate;

    private Context context;

    // Read by SpinnerValueListener after a spinner change; setDate, bound changes and restore do
    // not notify it.
    OnDateChangedListener onDateChangedListener;

    // Working calendar shared by the constructor, the bound setters and SpinnerValueListener.
    Calendar scratchCalendar;

    // The currently chosen date, pulled into range by setCalendarDate and by the two bound
    // setters.
    Calendar selectedDate;

    // month is zero-based as in Calendar.MONTH; day is the day of the month.
    public interface OnDateChangedListener {
        void onDateChanged(DatePicker datePicker, int year, int month, int day);
    }

    public DatePicker(Context context) {
        this(context, null);
        this.context = context;
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.datePickerStyle);
        this.context = context;
    }

    // Order matters: updateLocale creates the four calendars and monthNames, which the spinner
    // setup, the bound setters and setDate all use afterwards.
    public DatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        monthNameCalendar = Calendar.getInstance(Locale.getDefault());
        updateLocale(Locale.getDefault());

        // Without these attributes, the year range defaults to 1900 through 2100 and the layout to
        // date_picker.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DatePicker, defStyle, 0);
        boolean spinnersShown = a.getBoolean(R.styleable.DatePicker_spinnersShown, true);
        boolean calendarViewShown = a.getBoolean(R.styleable.DatePicker_calendarViewShown, true);
        int startYear = a.getInt(R.styleable.DatePicker_startYear, 1900);
        int endYear = a.getInt(R.styleable.DatePicker_endYear, 2100);
        String minDate = a.getString(R.styleable.DatePicker_minDate);
        String maxDate = a.getString(R.styleable.DatePicker_maxDate);
        int layoutResourceId = a.getResourceId(R.styleable.DatePicker_internalLayout, R.layout.date_picker);
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the layout to this view lets the findViewById calls below find the pickers,
        // day, month and year views.
        inflater.inflate(layoutResourceId, this, true);

        // One listener serves all three spinners and uses spinner identity to decide which date
        // field to adjust.
        NumberPicker.OnValueChangedListener onChangeListener = new SpinnerValueListener(this);

        // Initialize the spinners
        pickersLayout = (LinearLayout) findViewById(R.id.pickers);

        daySpinner = (NumberPicker) findViewById(R.id.day);
        daySpinner.setFormatter(NumberPicker.getDefaultFormatter());
        daySpinner.setOnLongPressUpdateInterval(100);
        daySpinner.setOnValueChangedListener(onChangeListener);

        monthSpinner = (NumberPicker) findViewById(R.id.month);
        monthSpinner.setMinValue(0);
        // monthCount - 1 keeps the range the same length as monthNames, which setDisplayedValues
        // needs.
        monthSpinner.setMaxValue(monthCount - 1);
        monthSpinner.setDisplayedValues(monthNames);
        monthSpinner.setOnLongPressUpdateInterval(200);
        monthSpinner.setOnValueChangedListener(onChangeListener);

        yearSpinner = (NumberPicker) findViewById(R.id.year);
        yearSpinner.setOnLongPressUpdateInterval(100);
        yearSpinner.setOnValueChangedListener(onChangeListener);

        // Stores the latest scroll state of each spinner for isIdle.
        NumberPicker.OnScrollListener onScrollListener = new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                if (view == DatePicker.this.daySpinner) {
                    dayScrollState = scrollState;
                } else if (view == DatePicker.this.monthSpinner) {
                    monthScrollState = scrollState;
                } else if (view == DatePicker.this.yearSpinner) {
                    yearScrollState = scrollState;
                }
            }
        };
        daySpinner.setOnScrollListener(onScrollListener);
        monthSpinner.setOnScrollListener(onScrollListener);
        yearSpinner.setOnScrollListener(onScrollListener);

        // If neither spinners nor calendar shown, show spinners 
        if (!spinnersShown && !calendarViewShown) {
            // calendarViewShown is read only for this fallback.
            setSpinnersShown(true);
        } else {
            setSpinnersShown(spinnersShown);
        }

        // set the min date giving priority of the minDate over startYear
        scratchCalendar.clear();
        // A non-empty minDate that parses takes priority; otherwise the bound is January 1 of
        // startYear at midnight, because of the clear() above, which by default gives January 1,
        // 1900.
        if (!TextUtils.isEmpty(minDate) && parseDateInto(minDate, scratchCalendar)) {
            // Do nothing
        } else {
            scratchCalendar.set(startYear, Calendar.JANUARY, 1);
        }
        // During construction maxDate still holds the current time here, so the spinner ranges are
        // only final after setMaxDate below.
        setMinDate(scratchCalendar.getTimeInMillis());

        // set the max date giving priority of the maxDate over endYear
        scratchCalendar.clear();
        if (!TextUtils.isEmpty(maxDate) && parseDateInto(maxDate, scratchCalendar)) {
            // Do nothing
        } else {
            // The fallback is December 31 of endYear, which by default is December 31, 2100.
            scratchCalendar.set(endYear, Calendar.DECEMBER, 31);
        }
        setMaxDate(scratchCalendar.getTimeInMillis());

        // initialize to current date
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        // Starts at today's date, clamped into the bounds and shown on the spinners.
        setDate(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        onDateChangedListener = null;
    }

    // Ignored when the new bound falls on the same calendar day as the current one, even if the
    // time of day differs. Otherwise it stores the bound, moves selectedDate up to exactly minDate
    // if it was earlier, and refreshes the spinners.
    public void setMinDate(long minDate) {
        scratchCalendar.setTimeInMillis(minDate);
        if (scratchCalendar.get(Calendar.YEAR) == this.minDate.get(Calendar.YEAR) &&
                scratchCalendar.get(Calendar.DAY_OF_YEAR) == this.minDate.get(Calendar.DAY_OF_YEAR)) {
            return;
        }
        this.minDate.setTimeInMillis(minDate);
        if (selectedDate.before(this.minDate)) {
            selectedDate.setTimeInMillis(this.minDate.getTimeInMillis());
        }
        updateSpinners();
    }

    // Mirror of setMinDate: a value on the same day is ignored, a later selectedDate is moved back
    // to exactly maxDate, and the spinners are refreshed.
    public void setMaxDate(long maxDate) {
        scratchCalendar.setTimeInMillis(maxDate);
        if (scratchCalendar.get(Calendar.YEAR) == this.maxDate.get(Calendar.YEAR) &&
                scratchCalendar.get(Calendar.DAY_OF_YEAR) == this.maxDate.get(Calendar.DAY_OF_YEAR)) {
            return;
        }
        this.maxDate.setTimeInMillis(maxDate);
        if (selectedDate.after(this.maxDate)) {
            selectedDate.setTimeInMillis(this.maxDate.getTimeInMillis());
        }
        updateSpinners();
    }

    // Passes the state to all three spinners, so they accept or ignore input together with this
    // view.
    @Override
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        super.setEnabled(enabled);
        daySpinner.setEnabled(enabled);
        monthSpinner.setEnabled(enabled);
        yearSpinner.setEnabled(enabled);
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    // Fills the event only through onPopulateAccessibilityEvent and returns true, so the spinner
    // children add no text of their own.
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        onPopulateAccessibilityEvent(event);
        return true;
    }

    @Override
    @SuppressLint("NewApi")
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);

        // Announces the selected date with its year, formatted by DateUtils for the context's
        // locale.
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR;
        String selectedDateUtterance = DateUtils.formatDateTime(context, selectedDate.getTimeInMillis(), flags);
        event.getText().add(selectedDateUtterance);
    }

    @Override
    @SuppressLint("NewApi")
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class name, so accessibility services see the picker as one widget.
        event.setClassName(DatePicker.class.getName());
    }

    @Override
    @SuppressLint("NewApi")
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(DatePicker.class.getName());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the calendars and month names for the new locale; the month spinner shows the
        // new names at the next updateSpinners call.
        updateLocale(newConfig.locale);
    }

    public void setSpinnersShown(boolean shown) {
        pickersLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    // Returns at once when the locale is unchanged. Otherwise each of the four calendars becomes a
    // copy in the new locale at the same instant (or, on the first call, a new calendar at the
    // current time), and then the month count and names are rebuilt.
    @SuppressLint("SimpleDateFormat")
    private void updateLocale(Locale locale) {
        if (locale.equals(this.locale)) {
            return;
        }
        this.locale = locale;
        // this.locale has to be set first, because copyCalendar builds its copies from it.
        this.scratchCalendar = this.scratchCalendar == null ? Calendar.getInstance(locale) : copyCalendar(this.scratchCalendar);
        this.minDate = this.minDate == null ? Calendar.getInstance(locale) : copyCalendar(this.minDate);
        this.maxDate = this.maxDate == null ? Calendar.getInstance(locale) : copyCalendar(this.maxDate);
        this.selectedDate = this.selectedDate == null ? Calendar.getInstance(locale) : copyCalendar(this.selectedDate);

        monthCount = this.scratchCalendar.getActualMaximum(Calendar.MONTH) + 1;
        String months[] = new String[monthCount];
        SimpleDateFormat formatter = new SimpleDateFormat("MMM");
        for (int i = 0; i < monthCount; i++) {
            monthNameCalendar.set(Calendar.MONTH, i);
            // Setting day 1 stops the month from overflowing: on the 31st, setting February alone
            // would resolve to early March.
            monthNameCalendar.set(Calendar.DAY_OF_MONTH, 1);
            months[i] = formatter.format(monthNameCalendar.getTime()).toUpperCase();
        }
        this.monthNames = months;

    }

    private Calendar copyCalendar(Calendar calendar) {
        Calendar newCalendar = Calendar.getInstance(locale);
        newCalendar.setTimeInMillis(calendar.getTimeInMillis());
        return newCalendar;
    }

    // Restores only this view's own state and not the spinners' saved values, so
    // onRestoreInstanceState alone decides what they show.
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Only the year, the zero-based month and the day are saved; the bounds and the time of
        // day are not.
        return new SavedState(superState, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState above; the restored date is clamped into
        // the current bounds.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setCalendarDate(ss.year, ss.month, ss.day);
        updateSpinners();
    }

    // month is zero-based. The date is clamped into the bounds, and the change listener is not
    // called.
    public void setDate(int year, int month, int dayOfMonth) {
        setCalendarDate(year, month, dayOfMonth);
        updateSpinners();
    }

    // Returns false and leaves destination untouched when the string does not parse.
    private boolean parseDateInto(String date, Calendar destination) {
        try {
            Date parsed = dateFormat.parse(date);
            destination.setTime(parsed);
            return true;
        } catch (ParseException ex) {
            return false;
        }
    }

    // set keeps the previous time of day, and the lenient calendar rolls overflow forward, so
    // April 31 becomes May 1. A date outside the bounds is replaced by the exact bound instant,
    // which is what lets updateSpinners detect a bound with equals.
    final void setCalendarDate(int year, int monthOfYear, int dayOfMonth) {
        selectedDate.set(year, monthOfYear, dayOfMonth);
        if (selectedDate.before(minDate)) {
            selectedDate.setTimeInMillis(minDate.getTimeInMillis());
        } else if (selectedDate.after(maxDate)) {
            selectedDate.setTimeInMillis(maxDate.getTimeInMillis());
        }
    }

    // equals compares exact instants, so the narrowed ranges apply only when selectedDate holds a
    // bound's exact millis. At minDate, days run from its day to the end of the month and months
    // from its month to the last, with no wrapping; at maxDate the ranges run from the first up to
    // its values.
    final void updateSpinners() {
        // set the spinner ranges respective of min and max date 
        if (selectedDate.equals(minDate)) {
            daySpinner.setMinValue(selectedDate.get(Calendar.DAY_OF_MONTH));
            daySpinner.setMaxValue(selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH));
            daySpinner.setWrapSelectorWheel(false);
            // The labels are cleared before the range changes, so the old names array is not
            // applied to the new range; they are set again after the branches.
            monthSpinner.setDisplayedValues(null);
            monthSpinner.setMinValue(selectedDate.get(Calendar.MONTH));
            monthSpinner.setMaxValue(selectedDate.getActualMaximum(Calendar.MONTH));
            monthSpinner.setWrapSelectorWheel(false);
        } else if (selectedDate.equals(maxDate)) {
            daySpinner.setMinValue(selectedDate.getActualMinimum(Calendar.DAY_OF_MONTH));
            daySpinner.setMaxValue(selectedDate.get(Calendar.DAY_OF_MONTH));
            daySpinner.setWrapSelectorWheel(false);
            monthSpinner.setDisplayedValues(null);
            monthSpinner.setMinValue(selectedDate.getActualMinimum(Calendar.MONTH));
            monthSpinner.setMaxValue(selectedDate.get(Calendar.MONTH));
            monthSpinner.setWrapSelectorWheel(false);
        } else {
            // Away from both bounds, every day of the month and all twelve months can be reached,
            // and the wheels wrap; SpinnerValueListener turns a wrap into a roll to the next or
            // previous month or year.
            daySpinner.setMinValue(1);
            daySpinner.setMaxValue(selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH));
            daySpinner.setWrapSelectorWheel(true);
            monthSpinner.setDisplayedValues(null);
            monthSpinner.setMinValue(Calendar.JANUARY);
            monthSpinner.setMaxValue(Calendar.DECEMBER);
            monthSpinner.setWrapSelectorWheel(true);
        }

        // Takes the names for the active range: a range of 3 to 11 copies monthNames[3] through
        // monthNames[11], nine labels.
        String[] displayedValues = Arrays.copyOfRange(monthNames, monthSpinner.getMinValue(), monthSpinner.getMaxValue() + 1);
        monthSpinner.setDisplayedValues(displayedValues);

        yearSpinner.setMinValue(minDate.get(Calendar.YEAR));
        yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));
        yearSpinner.setWrapSelectorWheel(false);

        // Values are set after the ranges, because NumberPicker keeps a value inside its current
        // range.
        yearSpinner.setValue(selectedDate.get(Calendar.YEAR));
        monthSpinner.setValue(selectedDate.get(Calendar.MONTH));
        daySpinner.setValue(selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    // a scroll state of 0 means the spinner is not scrolling
    public final boolean isIdle() {
        // True only when all three spinners report idle.
        return dayScrollState == 0 &&
                monthScrollState == 0 &&
                yearScrollState == 0;
    }

    // Carries the selected date through state saving; writeToParcel and the Parcel constructor
    // must use the same order: year, month, day.
    private static class SavedState extends BaseSavedState {

        private final int day;

        private final int month;

        private final int year;

        /**
         * Required by Parcelable to rebuild a SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        private SavedState(Parcelable superState, int year, int month, int day) {
            super(superState);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        private SavedState(Parcel in) {
            super(in);
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
        }
    }

}
