/*
 * Gson adapter that reads dates in any of several text formats and writes them in the first one,
 * with every format pinned to UTC. Deserializing tries the formats in array order and returns the
 * first that parses; if none does, it throws JsonParseException. Both methods are synchronized
 * because the SimpleDateFormat instances are shared and are not thread-safe.
 */
package com.lorvidex.confirmed.data;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A date serialization adapter which can handle multiple formats
 */
public class GsonDateAdapter implements com.google.gson.JsonDeserializer<Date>, com.google.gson.JsonSerializer<Date> {

    /**
     * Order matters: SimpleDateFormat.parse(String) does not need to consume the whole text, so
     * the longest patterns come first and a plain date is only tried after them.
     */
    private final SimpleDateFormat[] formats = new SimpleDateFormat[] {
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd", Locale.US),
            new SimpleDateFormat("HH:mm:ss", Locale.US),
    };

    public GsonDateAdapter() {
        // Without a fixed zone, the same text would map to different instants depending on the
        // device's default zone.
        final TimeZone zone = TimeZone.getTimeZone("UTC");
        for (SimpleDateFormat f : formats) {
            f.setTimeZone(zone);
        }
    }

    @Override
    public synchronized com.google.gson.JsonElement serialize(Date src, Type typeOfSrc, com.google.gson.JsonSerializationContext context) {
        // Output always uses the millisecond pattern, which is also the first one deserialize
        // tries, so written values read back on the first attempt.
        return new com.google.gson.JsonPrimitive(formats[0].format(src));
    }

    @Override
    public synchronized Date deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) throws JsonParseException {
        for (SimpleDateFormat f : formats) {
            try {
                return f.parse(json.getAsString());
            } catch (ParseException ignore) {
                // try the next format
            }
        }
        // Lists the patterns in the message so a bad payload shows what would have been accepted.
        throw new JsonParseException("Unparseable date: \"" + json.getAsString() + "\". Supported formats: \n" + Arrays.toString(formats));
    }
}
