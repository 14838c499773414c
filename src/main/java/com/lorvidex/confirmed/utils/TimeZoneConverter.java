/*
 * Moves a Date back by the device default zone's offset at that instant.
 */
package com.lorvidex.confirmed.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeZoneConverter {

    public static Date convertToUtc(Date date) {
        if(date == null) {
            return null;
        }
        // Example: a default zone of UTC+2 gives 7,200,000 ms, and the result is two hours
        // earlier; the UTC calendar zone does not shift the instant.
        int offset = Calendar.getInstance().getTimeZone().getOffset(date.getTime());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        calendar.add(Calendar.MILLISECOND, -offset);

        return calendar.getTime();
    }
}
