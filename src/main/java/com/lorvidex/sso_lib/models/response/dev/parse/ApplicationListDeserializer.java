/*
 * Builds an ApplicationList from an object whose "application" key holds a JSON array of strings.
 * A JsonNull input, a missing key or a null array gives an empty ApplicationList from the
 * no-argument constructor.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.ApplicationList;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class ApplicationListDeserializer implements JsonDeserializer<ApplicationList> {


    @Override
    public ApplicationList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext deserCtx) throws JsonParseException {
        if (json instanceof JsonNull) {
            return new ApplicationList();
        }

        // getAsJsonObject throws if the element is not a JSON object.
        JsonElement jsonApplication = json.getAsJsonObject().get("application");
        String[] applications = (String[]) (jsonApplication == null ? null : deserCtx.deserialize(jsonApplication, String[].class));

        if (applications == null) {
            return new ApplicationList();
        }
        // Arrays.asList gives a fixed-size view over the array, which is passed to the
        // ApplicationList constructor.
        return new ApplicationList(Arrays.asList(applications));
    }
}
