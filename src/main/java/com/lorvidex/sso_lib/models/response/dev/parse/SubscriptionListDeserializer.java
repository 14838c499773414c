/*
 * Unwraps the "subscription" array of a wrapper object into a resizable ArrayList of Subscription
 * through the Gson context. A JsonNull input or a missing key gives an empty list.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.Subscription;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class SubscriptionListDeserializer implements JsonDeserializer<ArrayList<Subscription>> {

    @Override
    public ArrayList<Subscription> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext deserCtx) throws JsonParseException {
        if (json instanceof JsonNull) {
            return new ArrayList<>();
        }
        // getAsJsonObject throws for anything other than a JSON object, so a bare array here fails
        // the parse.
        JsonElement jsonSubscriptions = json.getAsJsonObject().get("subscription");
        Subscription[] subscriptions = (Subscription[]) (jsonSubscriptions == null ? null : deserCtx.deserialize(jsonSubscriptions, Subscription[].class));

        // The copy is made because Arrays.asList is fixed-size.
        return subscriptions == null ? new ArrayList<Subscription>() : new ArrayList<Subscription>(Arrays.asList(subscriptions));
    }
}
