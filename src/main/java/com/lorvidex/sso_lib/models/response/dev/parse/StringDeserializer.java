package com.lorvidex.sso_lib.models.response.dev.parse;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import o.lp;
import o.lq;
import o.lr;
import o.ls;

public class StringDeserializer implements lq<String> {

    @Override
    public String deserialize(lr json, Type typeOfT, lp deserCtx) throws JsonParseException {
        if (json instanceof ls) {
            return "";
        }
        // An ls input gives "" instead of null; other inputs are read through b().
        return json.b();
    }
}
