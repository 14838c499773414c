/*
 * Tree-based counterpart of StringAdapter: a JsonNull becomes "", and any other element is
 * returned through getAsString.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class StringDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext deserCtx) throws JsonParseException {
        if (json instanceof JsonNull) {
            return "";
        }
        // Primitives come back as their text, so true reads as "true".
        return json.getAsString();
    }
}
