/*
 * Shared date formatting: string constants that name formats, plus three ready SimpleDateFormat
 * instances with fixed patterns.
 */
package com.lorvidex.confirmed.data.constants;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatters {

    /**
     * These values are names such as "format_date_full_numeral", not date patterns themselves.
     */
    public static final String DATE_FULL_NUMERAL = "format_date_full_numeral";
    public static final String DATE_SHORT_NUMERAL = "format_date_short_numeral";
    public static final String DATE_FULL = "format_date_full_written";
    public static final String DATE_MEDIUM = "format_date_medium_written";
    public static final String DATE_SHORT = "format_date_short_written";
    public static final String DATE_DAY_SHORT = "format_date_day_short_written";
    public static final String TIME_FULL = "format_time_full";
    public static final String TIME_HOURS = "format_time_hours";

    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must not be used from several
     * threads at once; this one and the next use the default locale.
     */
    public static final SimpleDateFormat BIRTH_DATE_VO = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat SOCKET_DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Fixed to Locale.US; the single "s" prints seconds without padding, so nine seconds shows as
     * "9", not "09".
     */
    public static final SimpleDateFormat DEBUG_DATE = new SimpleDateFormat("dd / MM / yyyy : HH:mm:s", Locale.US);

    private DateFormatters() {}
}
