package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.AddressModel;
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

public class AddressModelListDeserializer implements lq<ArrayList<AddressModel>> {

    @Override
    public ArrayList<AddressModel> deserialize(lr json, Type typeOfT, lp deserCtx) throws JsonParseException {
        // An ls input returns a new empty list without looking up the "address" key.
        if (json instanceof ls) {
            return new ArrayList<>();
        }
        lr jsonPhones = json.c().a.get("address");
        ll deserECtx = deserCtx.a;
        AddressModel[] addresses = (AddressModel[]) (jsonPhones == null ? null : deserECtx.a(new lT(jsonPhones), AddressModel[].class));

        // Copying into a new ArrayList makes the result resizable, unlike the fixed-size list that
        // Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(addresses));
    }
}
