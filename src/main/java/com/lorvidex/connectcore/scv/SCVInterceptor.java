package com.lorvidex.connectcore.scv;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Interceptor created to append the Client Id and Country code to the body of
 * the SCV requests.
 *
 */
public class SCVInterceptor extends BaseBodyInterceptor {
    private static final String FIELD_AUTH_TOKEN = "oauthToken";

    private static final String FIELD_COUNTRY_OF_SITE = "countryOfSite";

    public static final String FIELD_SCV_ACCESS_TOKEN = "scvAccessToken";
    private static final String FIELD_CLIENT_ID = "clientId";
    private static final String VERSION = "version";

    public static final String HEADER_SKIP_FIELDS = "Skip-Fields";

    private String              mClientId;
    private String              mCountryOfSite;

    /**
     * @param clientId
     *            Client identification added to the body as clientId.
     * @param countryOfSite
     *            Country identification added to the body as countryOfSite.
     */
    public SCVInterceptor(String clientId, String countryOfSite) {
        this.mClientId = clientId;
        this.mCountryOfSite = countryOfSite;
    }

    /**
     * Intercept method in which countryOfSite and clientId fields are appended
     * to the body request Json. clientId is only added when neither oauthToken
     * nor scvAccessToken is present; fields named in the Skip-Fields header are
     * not added.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String bodyString = bodyToString(request.body());

        // The body must parse to a JSON object; any other JSON value makes getAsJsonObject fail.
        JsonElement jsonBody = new JsonParser().parse(bodyString);

        final JsonObject jsonObject = jsonBody.getAsJsonObject();

        String skipHeaders = request.header(HEADER_SKIP_FIELDS);

        // Skip-Fields is matched by substring, so any header text containing "countryOfSite"
        // suppresses this field. addProperty overwrites a countryOfSite already present in the
        // body.
        if (skipHeaders == null || !skipHeaders.contains(FIELD_COUNTRY_OF_SITE)) {
            jsonObject.addProperty(FIELD_COUNTRY_OF_SITE, this.mCountryOfSite);
        }

        // clientId is added only when the body carries neither oauthToken nor scvAccessToken.
        if (!jsonObject.has(FIELD_AUTH_TOKEN) && !jsonObject.has(FIELD_SCV_ACCESS_TOKEN)) {
            if (skipHeaders == null || !skipHeaders.contains(FIELD_CLIENT_ID)) {
                jsonObject.addProperty(FIELD_CLIENT_ID, this.mClientId);
            }
        }
        
        
        // The body is re-serialised with media type "text/json", whatever the original content
        // type was.
        final RequestBody body = RequestBody.create(MediaType.parse("text/json"), jsonObject.toString());

        // The Skip-Fields header is consumed here, so it never reaches the server. post() sends
        // the request as POST regardless of its original method.
        Request updatedRequest = request.newBuilder().removeHeader(HEADER_SKIP_FIELDS).post(body).build();
        return chain.proceed(updatedRequest);
    }
}
