/*
 * Interceptor that passes responses through. On an HTTP 200 it also reads the body as JSON and,
 * when an oAuthToken field is present, hands that string to the listener. bodyToString is
 * inherited from BaseBodyInterceptor.
 */
package com.lorvidex.sso_lib.oauth.requests.interceptors;

import com.lorvidex.connect.interceptor.BaseBodyInterceptor;

import java.io.IOException;
import java.io.StringReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor that catch oauth tokens for reset password
 */
public class ResetPasswordTokenInterceptor extends BaseBodyInterceptor {


    /**
     * JSON key looked up in successful response bodies; the match is case-sensitive.
     */
    private static final String OAUTH_TOKEN = "oAuthToken";
    private JsonParser mJsonParser;
    private TokenChangedListener mListener;


    public interface TokenChangedListener {
        /**
         * Method that will be notified every time a new token is obtained
         *
         * @param token the token obtained from the response
         */
        public void onTokenChanged(String token);
    }

    /**
     * The listener may be null, in which case tokens are found but not reported.
     */
    public ResetPasswordTokenInterceptor(TokenChangedListener listener) {
        mJsonParser = new JsonParser();
        mListener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        // Only exactly 200 is inspected; other 2xx codes and errors are returned without reading
        // the body.
        if (response.code() == 200) {
            String body = bodyToString(response.body());

            // The body must be a JSON object; for any other JSON value, Gson's getAsJsonObject
            // throws IllegalStateException.
            JsonObject jsonBody = JsonParser.parseReader(new StringReader(body)).getAsJsonObject();

            // Example: a body of {"oAuthToken":"abc"} calls onTokenChanged("abc"); a body without
            // the key is returned with no callback.
            if (jsonBody.has(OAUTH_TOKEN)){
                String token =  jsonBody.get(OAUTH_TOKEN).getAsString();
                if (mListener != null){
                    mListener.onTokenChanged(token);
                }
            }
        }
        return response;
    }

}
