/*
 * Gson adapter that reads a JSON string into a SecureString, and registers a serializer for the
 * type as well.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.SecureString;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonSecureStringAdapter implements com.google.gson.JsonDeserializer<SecureString>, com.google.gson.JsonSerializer<SecureString> {

    @Override
    public SecureString deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) throws JsonParseException {
        final String s = json.getAsString();
        // A null string maps to a null SecureString rather than to a wrapper around null.
        return s != null ? new SecureString(s) : null;
    }

    @Override
    public com.google.gson.JsonElement serialize(SecureString src, Type typeOfSrc, com.google.gson.JsonSerializationContext context) {
        return null;
    }
}
