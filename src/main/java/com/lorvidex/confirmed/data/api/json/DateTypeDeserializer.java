/*
 * Converts a JSON string into a java.util.Date for Gson. It tries a fixed list of patterns in
 * order and returns the first one that parses. If none match, it throws a JsonParseException that
 * lists every pattern. The patterns are shared static instances, so each parse runs while holding
 * that pattern's lock.
 */
package com.lorvidex.confirmed.data.api.json;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class DateTypeDeserializer implements JsonDeserializer<Date>
{

    private static final String TAG = DateTypeDeserializer.class.getSimpleName();
    /**
     * Order matters, because parse(String) may succeed without reading all the text. Longer
     * patterns therefore come first: text shaped like the third pattern also starts with a valid
     * yyyy-MM-dd prefix and would lose its time if the date-only pattern ran earlier. A time-only
     * value gives that time on the epoch day.
     */
    private static final SimpleDateFormat[] DATE_FORMATS = new SimpleDateFormat[]{
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd", Locale.US),
            new SimpleDateFormat("HH:mm:ss", Locale.US),

    };

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        return parseDate(json, typeOfT, context);
    }

    public Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        // try each supported format in order until one parses
        for (SimpleDateFormat dateFormat : DATE_FORMATS)
        {
            try
            {
                // SimpleDateFormat keeps mutable parse state and is not thread-safe. These
                // instances are static and shared, so concurrent deserializations need this
                // per-instance lock.
                synchronized (dateFormat)
                {
                    return dateFormat.parse(json.getAsString());
                }
            }
            catch (ParseException ignored)
            {
            }
        }

        throw new JsonParseException("Unparseable date: \"" + json.getAsString() + "\". Supported formats: \n" + Arrays.toString(DATE_FORMATS));
    }
}
