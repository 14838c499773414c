/*
 * Turns a value change on one of a DatePicker's spinners into a date change. The picker's
 * selectedDate is copied into its scratchCalendar and the changed field is adjusted there. The
 * result then passes through setCalendarDate for clamping, then updateSpinners, an accessibility
 * selection event and the picker's OnDateChangedListener. A static helper also builds OAuthRequest
 * instances through InstanceFactory.
 */
package com.lorvidex.ui.widget;

import android.view.accessibility.AccessibilityEvent;

import java.util.Calendar;

import common.InstanceFactory;
import common.OAuthRequest;

import org.apache.amber.oauth2.common.exception.OAuthProblemException;
import org.apache.amber.oauth2.common.exception.OAuthSystemException;

public final class SpinnerValueListener implements NumberPicker.OnValueChangedListener {
    /**
     * Set by the package-private constructor; onValueChange dereferences it, so it must be the
     * picker whose spinners this listener is attached to.
     */
    private DatePicker picker;

    SpinnerValueListener(DatePicker dp) {
        super();
        this.picker = dp;
    }

    public SpinnerValueListener() {
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // take a calendar and manipulate the values using the add method
        this.picker.scratchCalendar.setTimeInMillis(this.picker.selectedDate.getTimeInMillis());

        if (picker == this.picker.daySpinner) {
            int maxValue = this.picker.scratchCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // A wrap from the last day to 1 moves forward one day, so January 31 turned to 1 gives
            // February 1 rather than January 1; a wrap from 1 to the last day moves back one day.
            // Any other change adds the difference.
            if (oldVal == maxValue && newVal == 1) {
                this.picker.scratchCalendar.add(Calendar.DAY_OF_MONTH, 1);
            } else if (oldVal == 1 && newVal == maxValue) {
                this.picker.scratchCalendar.add(Calendar.DAY_OF_MONTH, -1);
            } else {
                this.picker.scratchCalendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
            }
        } else if (picker == this.picker.monthSpinner) {
            // Months work the same way: December to January adds one month, so the year advances
            // too, and the reverse goes back a year.
            if (oldVal == Calendar.DECEMBER && newVal == Calendar.JANUARY) {
                this.picker.scratchCalendar.add(Calendar.MONTH, 1);
            } else if (oldVal == Calendar.JANUARY && newVal == Calendar.DECEMBER) {
                this.picker.scratchCalendar.add(Calendar.MONTH, -1);
            } else {
                this.picker.scratchCalendar.add(Calendar.MONTH, newVal - oldVal);
            }
        } else if (picker == this.picker.yearSpinner) {
            // The year is set outright; with a lenient calendar, February 29 moved to a non-leap
            // year becomes March 1.
            this.picker.scratchCalendar.set(Calendar.YEAR, newVal);
        } else {
            // Any NumberPicker other than the picker's three spinners is rejected.
            throw new IllegalArgumentException();
        }

        // now set the date to the adjusted one
        this.picker.setCalendarDate(this.picker.scratchCalendar.get(Calendar.YEAR), this.picker.scratchCalendar.get(Calendar.MONTH),
                this.picker.scratchCalendar.get(Calendar.DAY_OF_MONTH));
        this.picker.updateSpinners();
        this.picker.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (this.picker.onDateChangedListener != null) {
            this.picker.onDateChangedListener.onDateChanged(this.picker, this.picker.selectedDate.get(Calendar.YEAR), this.picker.selectedDate.get(Calendar.MONTH),
                    this.picker.selectedDate.get(Calendar.DAY_OF_MONTH));
        }
    }

    // creates an instance of the given class and initializes it with the given values
    public static <T extends OAuthRequest> T createRequest(String first, String second, int number, Class<T> requestClass)
            throws OAuthSystemException, OAuthProblemException {
        // The cast to T relies on InstanceFactory returning an instance of requestClass; the
        // declared OAuth exceptions pass to the caller.
        OAuthRequest request = (OAuthRequest) InstanceFactory.create(requestClass);
        request.initialize(first, second, number);
        return (T) request;
    }
}
