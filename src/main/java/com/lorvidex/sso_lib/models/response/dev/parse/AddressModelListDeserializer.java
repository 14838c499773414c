/*
 * Unwraps an object of the form {"address": [...]} into a resizable ArrayList of AddressModel, and
 * the Gson context builds each element. A JsonNull input, an absent "address" key or a null array
 * result all give an empty list, so callers never get null.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.AddressModel;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class AddressModelListDeserializer implements JsonDeserializer<ArrayList<AddressModel>> {

    @Override
    public ArrayList<AddressModel> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext deserCtx) throws JsonParseException {
        if (json instanceof JsonNull) {
            return new ArrayList<>();
        }
        // getAsJsonObject throws if the element is not an object, such as a bare array.
        JsonElement jsonPhones = json.getAsJsonObject().get("address");
        AddressModel[] addresses = (AddressModel[]) (jsonPhones == null ? null : deserCtx.deserialize(jsonPhones, AddressModel[].class));
        if (addresses == null) {
            return new ArrayList<>();
        }

        // Copying into a new ArrayList makes the result resizable, because Arrays.asList alone is
        // fixed-size.
        return new ArrayList<>(Arrays.asList(addresses));
    }
}
