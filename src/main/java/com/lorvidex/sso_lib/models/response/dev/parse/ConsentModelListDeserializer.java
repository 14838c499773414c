/*
 * Extracts the "consent" array from a wrapper object and turns it, through the Gson context, into
 * a resizable ArrayList of ConsentModel. It returns an empty list when the input is JsonNull or
 * the key is absent.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.ConsentModel;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class ConsentModelListDeserializer implements JsonDeserializer<ArrayList<ConsentModel>> {


    @Override
    public ArrayList<ConsentModel> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext deserCtx) throws JsonParseException {
        if (json instanceof JsonNull) {
            return new ArrayList<>();
        }
        JsonElement jsonConsents = json.getAsJsonObject().get("consent");
        // The ternary keeps a missing element from being passed to the context, and both that case
        // and a null result end as an empty list.
        ConsentModel[] consents = (ConsentModel[]) (jsonConsents == null ? null : deserCtx.deserialize(jsonConsents, ConsentModel[].class));

        return consents == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(consents));
    }
}
