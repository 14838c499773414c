/*
 * Holds content metadata and a set of date and time format strings delivered by the server. Fields
 * without a SerializedName are bound by Gson under their own names, so the format_* fields match
 * their JSON keys exactly. getFormatters exposes those eight format fields as a name-to-pattern
 * map, and the Parcelable methods copy all thirteen strings in one fixed order.
 */
package com.lorvidex.confirmed.data.vo.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class ContentInfoVO implements Parcelable {
    public String version;
    /**
     * Gson binds this from the "tc_version" key. The other plain-named fields bind under their own
     * names.
     */
    @SerializedName("tc_version") public String termsVersion;
    public String file;
    public String locale;
    @SerializedName("texture_image") public String textureImageUrl;

    public String format_date_full_written;
    public String format_date_short_written;

    public String format_date_full_numeral;
    public String format_date_short_numeral;

    public String format_time_full;
    public String format_time_hours;

    public String format_date_medium_written;

    public String format_date_day_short_written;

    public ContentInfoVO()
    {

    }

    /**
     * A new map is built on each call, so callers may modify it without touching this object. The
     * keys are the field names themselves, and a field the server omitted is stored with a null
     * value rather than being left out of the map.
     */
    public HashMap<String, String> getFormatters() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("format_date_full_written", format_date_full_written);
        map.put("format_date_short_written", format_date_short_written);

        map.put("format_date_full_numeral", format_date_full_numeral);
        map.put("format_date_short_numeral", format_date_short_numeral);

        map.put("format_time_full", format_time_full);
        map.put("format_time_hours", format_time_hours);

        map.put("format_date_medium_written", format_date_medium_written);

        map.put("format_date_day_short_written", format_date_day_short_written);

        return map;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The thirteen strings are written in a fixed order: the four metadata fields, then the
     * texture image URL, then the eight format strings. The Parcel constructor reads them in
     * exactly this order. Inserting a field in only one of the two places shifts every later value
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(version);
        out.writeString(termsVersion);
        out.writeString(file);
        out.writeString(locale);

        out.writeString(textureImageUrl);

        out.writeString(format_date_full_written);
        out.writeString(format_date_short_written);

        out.writeString(format_date_full_numeral);
        out.writeString(format_date_short_numeral);

        out.writeString(format_time_full);
        out.writeString(format_time_hours);

        out.writeString(format_date_medium_written);

        out.writeString(format_date_day_short_written);
    }

    public static final Creator<ContentInfoVO> CREATOR = new Creator<ContentInfoVO>()
    {
        @Override
        public ContentInfoVO createFromParcel(Parcel in)
        {
            return new ContentInfoVO(in);
        }

        @Override
        public ContentInfoVO[] newArray(int size)
        {
            return new ContentInfoVO[size];
        }
    };

    /**
     * This mirrors writeToParcel position by position. For example, the fifth string read becomes
     * textureImageUrl because the fifth string written was textureImageUrl.
     */
    protected ContentInfoVO(Parcel in)
    {
        version = in.readString();
        termsVersion = in.readString();
        file = in.readString();
        locale = in.readString();
        textureImageUrl = in.readString();

        format_date_full_written = in.readString();
        format_date_short_written = in.readString();

        format_date_full_numeral = in.readString();
        format_date_short_numeral = in.readString();

        format_time_full = in.readString();
        format_time_hours = in.readString();

        format_date_medium_written = in.readString();

        format_date_day_short_written = in.readString();
    }
}
