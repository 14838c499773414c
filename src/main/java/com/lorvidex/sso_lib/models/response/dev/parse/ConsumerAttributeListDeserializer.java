/*
 * Converts an object of the form {"consumerAttribute": [...]} into a mutable ArrayList of
 * ConsumerAttribute, and the Gson context builds each element. The key is matched exactly, so
 * "consumerAttributes" is ignored and gives an empty list, as do a JsonNull input and a null
 * array.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.ConsumerAttribute;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class ConsumerAttributeListDeserializer implements JsonDeserializer<ArrayList<ConsumerAttribute>> {


    @Override
    public ArrayList<ConsumerAttribute> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext deserCtx) throws JsonParseException {
        if (json instanceof JsonNull) {
            return new ArrayList<>();
        }
        JsonElement jsonConsumerAttributes = json.getAsJsonObject().get("consumerAttribute");
        ConsumerAttribute[] consumerAttributes = (ConsumerAttribute[]) (jsonConsumerAttributes == null ? null : deserCtx.deserialize(jsonConsumerAttributes, ConsumerAttribute[].class));

        // A new ArrayList is needed because Arrays.asList is fixed-size.
        return consumerAttributes == null ? new ArrayList<ConsumerAttribute>() : new ArrayList<>(Arrays.asList(consumerAttributes));
    }
}
