package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.ApplicationList;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Arrays;

import o.lT;
import o.ll;
import o.lp;
import o.lq;
import o.lr;
import o.ls;

public class ApplicationListDeserializer implements lq<ApplicationList> {


    @Override
    public ApplicationList deserialize(lr json, Type typeOfT, lp deserCtx) throws JsonParseException {
        // An ls input gives an ApplicationList from the no-argument constructor, and the
        // "application" key is not read.
        if (json instanceof ls) {
            return new ApplicationList();
        }

        lr jsonApplication = json.c().a.get("application");
        ll deserECtx = deserCtx.a;
        String[] applications = (String[]) (jsonApplication == null ? null : deserECtx.a(new lT(jsonApplication), String[].class));

        // Arrays.asList gives a fixed-size view of the array, unlike the ArrayList copies the
        // other list deserializers return.
        return new ApplicationList(Arrays.asList(applications));
    }
}
