/*
 * Rewrites every outgoing request body as JSON. The body is parsed as an object, countryOfSite is
 * set, and clientId is added unless an oauthToken field exists. The result is resent as a
 * "text/json" POST.
 */
package com.lorvidex.connect.interceptor;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SCVInterceptor extends BaseBodyInterceptor {

    private String mClientId;
    private String mCountryOfSite;

    public SCVInterceptor(String clientId, String countryOfSite) {
        mClientId = clientId;
        mCountryOfSite = countryOfSite;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        String jsonStr = bodyToString(original.body());
        Reader jsonReader = new StringReader(jsonStr);

        new JsonParser();
        // Only bodies that parse to a JSON object pass; other JSON, such as an array, makes
        // getAsJsonObject throw.
        JsonObject jsonObject = JsonParser.parseReader(jsonReader).getAsJsonObject();
        JsonElement countryOfSiteElement = mCountryOfSite == null ? null : new JsonPrimitive(mCountryOfSite);
        if (countryOfSiteElement == null) {
            countryOfSiteElement = JsonNull.INSTANCE;
        }
        // add replaces any existing countryOfSite; a null country is sent as JSON null.
        jsonObject.add("countryOfSite", countryOfSiteElement);

        // the client id is only sent when no OAuth token is present
        if (!jsonObject.has("oauthToken")) {
            JsonElement clientIdElement = mClientId == null ? null : new JsonPrimitive(mClientId);
            if (clientIdElement == null) {
                clientIdElement = JsonNull.INSTANCE;
            }
            jsonObject.add("clientId", clientIdElement);
        }
        // The body is reserialized from the object, so the original formatting is lost.
        RequestBody postBody = RequestBody.create(MediaType.parse("text/json"), jsonObject.toString());

        // post() makes every rewritten request a POST, keeping the original URL and headers.
        Request newRequest = original.newBuilder().post(postBody).build();
        return chain.proceed(newRequest);
    }
}
