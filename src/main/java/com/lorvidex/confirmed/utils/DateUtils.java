package com.lorvidex.confirmed.utils;

import java.util.Calendar;

/**
 * Date checks of the older event list.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Whether date falls on the same calendar day as now. */
    public static boolean isToday(Calendar date, Calendar now) {
        return date.get(Calendar.ERA) == now.get(Calendar.ERA)
                && date.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && date.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
