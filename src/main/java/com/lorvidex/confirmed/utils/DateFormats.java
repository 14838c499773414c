/*
 * Shared date patterns and two helpers: one formats the current moment in GMT, the other creates a
 * fresh "yyyy-MM-dd" formatter set to UTC.
 */
package com.lorvidex.confirmed.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormats {

    /**
     * These shared SimpleDateFormat instances use the default time zone and are not thread-safe,
     * so concurrent callers must not share them.
     */
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd / MM / yyyy : HH:mm:s", Locale.US);
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String getCurrentTimestamp(){
        Calendar tsDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH);
        Date date = tsDate.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyy HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    public static SimpleDateFormat createUtcDateFormat() {
        // A new instance on each call, so callers may change it without affecting anyone else.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
