/*
 * Read-only Gson record for one locale's content: where its file is, its content and terms
 * versions, a texture image URL, and a set of date and time format strings. Only parsing fills the
 * fields, and nothing here parses or checks the formats.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Where the localized content file for a locale lives, its version and the locale's formats.
 */
public class ContentInfo
{
    @SerializedName( "version" )
    private String version;
    /**
     * Held as text here, while Country reads the same "tc_version" key as an int, so comparing the
     * two needs a conversion.
     */
    @SerializedName( "tc_version" )
    private String termsVersion;
    /**
     * Kept exactly as parsed; nothing here resolves it against a base location.
     */
    @SerializedName( "file" )
    private String file;
    @SerializedName( "locale" )
    private String locale;
    @SerializedName( "texture_image" )
    private String textureImageUrl;
    /**
     * The format strings are passed on as given, and an absent key makes the matching getter
     * return null.
     */
    @SerializedName( "format_date_full_written" )
    private String formatDateFullWritten;
    @SerializedName( "format_date_short_written" )
    private String formatDateShortWritten;
    @SerializedName( "format_date_full_numeral" )
    private String formatDateFullNumeral;
    @SerializedName( "format_date_short_numeral" )
    private String formatDateShortNumeral;
    @SerializedName( "format_time_full" )
    private String formatTimeFull;
    @SerializedName( "format_time_hours" )
    private String formatTimeHours;
    @SerializedName( "format_date_medium_written" )
    private String formatDateMediumWritten;
    @SerializedName( "format_date_day_short_written" )
    private String formatDateDayShortWritten;

    public String getVersion() { return version; }

    public String getTermsVersion() { return termsVersion; }

    public String getFile() { return file; }

    public String getLocale() { return locale; }

    public String getTextureImageUrl() { return textureImageUrl; }

    public String getFormatDateFullWritten() { return formatDateFullWritten; }

    public String getFormatDateShortWritten() { return formatDateShortWritten; }

    public String getFormatDateFullNumeral() { return formatDateFullNumeral; }

    public String getFormatDateShortNumeral() { return formatDateShortNumeral; }

    public String getFormatTimeFull() { return formatTimeFull; }

    public String getFormatTimeHours() { return formatTimeHours; }

    public String getFormatDateMediumWritten() { return formatDateMediumWritten; }

    public String getFormatDateDayShortWritten() { return formatDateDayShortWritten; }
}
