package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.Subscription;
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

public class SubscriptionListDeserializer implements lq<ArrayList<Subscription>> {

    @Override
    public ArrayList<Subscription> deserialize(lr json, Type typeOfT, lp deserCtx) throws JsonParseException {
        if (json instanceof ls) {
            return new ArrayList<>();
        }
        // The key "subscription" is matched exactly; an ls input never reaches this lookup.
        lr jsonSubscriptions = json.c().a.get("subscription");
        ll deserECtx = deserCtx.a;
        Subscription[] subscriptions = (Subscription[]) (jsonSubscriptions == null ? null : deserECtx.a(new lT(jsonSubscriptions), Subscription[].class));

        // Copying into a new ArrayList makes the result resizable, unlike the Arrays.asList view.
        return new ArrayList<>(Arrays.asList(subscriptions));
    }
}
