/*
 * Unwraps {"category": [...]} into a resizable ArrayList of CategoryModel, and the Gson context
 * builds each element. A JsonNull input, a missing "category" key or a null array result all give
 * an empty list.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.CategoryModel;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class CategoryModelListDeserializer implements JsonDeserializer<ArrayList<CategoryModel>> {

    @Override
    public ArrayList<CategoryModel> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext json_deserializer) throws JsonParseException {
        if (json instanceof JsonNull) {
            return new ArrayList<>();
        }
        // getAsJsonObject throws for an element that is not an object, such as a bare array.
        JsonElement jsonCategories = json.getAsJsonObject().get("category");
        CategoryModel[] categories = (CategoryModel[]) (jsonCategories == null ? null : json_deserializer.deserialize(jsonCategories, CategoryModel[].class));

        // Wrapping Arrays.asList in a new ArrayList gives a list that callers can add to or remove
        // from.
        return categories == null ? new ArrayList<CategoryModel>() : new ArrayList<>(Arrays.asList(categories));
    }
}
