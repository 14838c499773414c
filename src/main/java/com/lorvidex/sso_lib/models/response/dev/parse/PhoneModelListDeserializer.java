package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.PhoneModel;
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

public class PhoneModelListDeserializer implements lq<ArrayList<PhoneModel>> {

    @Override
    public ArrayList<PhoneModel> deserialize(lr json, Type typeOfT, lp deserCtx) throws JsonParseException {
        // An ls input returns a new empty list and the "phone" key is never read.
        if (json instanceof ls) {
            return new ArrayList<>();
        }
        lr jsonPhones = json.c().a.get("phone");
        ll deserECtx = deserCtx.a;
        PhoneModel[] phones = (PhoneModel[]) (jsonPhones == null ? null : deserECtx.a(new lT(jsonPhones), PhoneModel[].class));

        // The array is copied into an ArrayList so the returned list is resizable.
        return new ArrayList<>(Arrays.asList(phones));
    }
}
