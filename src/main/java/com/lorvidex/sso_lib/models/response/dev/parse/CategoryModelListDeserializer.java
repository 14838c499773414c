package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.CategoryModel;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import o.lT;
import o.ll;
import o.lp;
import o.lq;
import o.lr;
import o.ls;

public class CategoryModelListDeserializer implements lq<ArrayList<CategoryModel>> {

    @Override
    public ArrayList<CategoryModel> deserialize(lr json, Type typeOfT, lp json_deserializer) throws JsonParseException {
        // An ls input returns a new empty list and the "category" key is never read.
        if (json instanceof ls) {
            return new ArrayList<>();
        }
        lr jsonCategories = json.c().a.get("category");
        ll deserECtx = json_deserializer.a;
        CategoryModel[] categories = (CategoryModel[]) (jsonCategories == null ? null : deserECtx.a(new lT(jsonCategories), CategoryModel[].class));

        // The array is copied into an ArrayList so the returned list can grow or shrink, which the
        // Arrays.asList view cannot.
        return new ArrayList<>(Arrays.asList(categories));
    }
}
