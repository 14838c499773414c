package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.ConsentModel;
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

public class ConsentModelListDeserializer implements lq<ArrayList<ConsentModel>> {


    @Override
    public ArrayList<ConsentModel> deserialize(lr json, Type typeOfT, lp deserCtx) throws JsonParseException {
        // An ls input returns a new empty list without looking up the "consent" key.
        if (json instanceof ls) {
            return new ArrayList<>();
        }
        lr jsonConsents = json.c().a.get("consent");
        ll deserECtx = deserCtx.a;
        ConsentModel[] consents = (ConsentModel[]) (jsonConsents == null ? null : deserECtx.a(new lT(jsonConsents), ConsentModel[].class));

        // A new ArrayList is built so the caller gets a resizable list rather than the fixed-size
        // Arrays.asList view.
        return new ArrayList<>(Arrays.asList(consents));
    }
}
