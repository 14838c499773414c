/*
 * Binds the four ClockDigit children of a Clock, _secondsDecimal, _seconds, _minutesDecimal and
 * _minutes, and nulls all four on unbind.
 */
package com.lorvidex.confirmed.pages.event_details.claim.ui;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

/**
 * Helper class for binding the views
 */
public class Clock_ViewBinding<T extends Clock> extends ViewBinderBase<T>
{
  public Clock_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(ViewBinderBase.Finder finder, T target, Object source)
    {
        target._secondsDecimal = (ClockDigit) finder.castView((View) finder.findRequiredView(source, R.id.seconds_decimal, "field '_secondsDecimal'"), R.id.seconds_decimal, "field '_secondsDecimal'");
        target._seconds = (ClockDigit) finder.castView((View) finder.findRequiredView(source, R.id.seconds, "field '_seconds'"), R.id.seconds, "field '_seconds'");
        // The minutes digits go through findOptionalView with a null description, while the
        // seconds digits use findRequiredView; the description in each castView call still names
        // the field.
        target._minutesDecimal = (ClockDigit) finder.castView((View) finder.findOptionalView(source, R.id.minutes_decimal, null), R.id.minutes_decimal, "field '_minutesDecimal'");
        target._minutes = (ClockDigit) finder.castView((View) finder.findOptionalView(source, R.id.minutes, null), R.id.minutes, "field '_minutes'");
    }

    @Override
    public void unbind(T target)
    {
        target._secondsDecimal = null;
        target._seconds = null;
        target._minutesDecimal = null;
        target._minutes = null;
    }
}
