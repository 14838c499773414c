package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.ConsumerAttribute;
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

public class ConsumerAttributeListDeserializer implements lq<ArrayList<ConsumerAttribute>> {


    @Override
    public ArrayList<ConsumerAttribute> deserialize(lr json, Type typeOfT, lp deserCtx) throws JsonParseException {
        // An ls input returns a new empty list and skips the lookup of "consumerAttribute".
        if (json instanceof ls) {
            return new ArrayList<>();
        }
        lr jsonConsumerAttributes = json.c().a.get("consumerAttribute");
        ll deserECtx = deserCtx.a;
        // The key is the camel-case "consumerAttribute", matched exactly as written.
        ConsumerAttribute[] consumerAttributes = (ConsumerAttribute[]) (jsonConsumerAttributes == null ? null : deserECtx.a(new lT(jsonConsumerAttributes), ConsumerAttribute[].class));

        // The copy into a new ArrayList gives callers a resizable list.
        return new ArrayList<>(Arrays.asList(consumerAttributes));
    }
}
