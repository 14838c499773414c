/*
 * Reads {"phone": [...]} into a resizable ArrayList of PhoneModel by passing the array to the Gson
 * context. A JsonNull input, a missing "phone" key and a null array result all return an empty
 * list.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.PhoneModel;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class PhoneModelListDeserializer implements JsonDeserializer<ArrayList<PhoneModel>> {

    @Override
    public ArrayList<PhoneModel> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext deserCtx) throws JsonParseException {
        if (json instanceof JsonNull) {
            return new ArrayList<>();
        }
        JsonElement jsonPhones = json.getAsJsonObject().get("phone");
        PhoneModel[] phones = (PhoneModel[]) (jsonPhones == null ? null : deserCtx.deserialize(jsonPhones, PhoneModel[].class));

        // This covers both the absent key and a null result from the context.
        if (phones == null) {
            return new ArrayList<>();
        }
        // Copying into an ArrayList keeps the list resizable, unlike the fixed-size Arrays.asList
        // view.
        return new ArrayList<>(Arrays.asList(phones));
    }
}
