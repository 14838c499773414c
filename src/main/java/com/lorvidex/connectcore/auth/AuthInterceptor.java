/*
 * OkHttp interceptor that adds the session's access token as a Bearer header, and on a 401 closes
 * that response, runs the token refresh, rereads the token and sends the request once more.
 */
package com.lorvidex.connectcore.auth;

import com.lorvidex.connectcore.Connect;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    private Connect mConnect;

    public AuthInterceptor(Connect connect) {
        mConnect = connect;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The same builder is reused for the retry, so the second request keeps everything from
        // the first except a replaced Authorization header.
        @SuppressWarnings("ConstantConditions") Request.Builder builder = chain.request().newBuilder();
        setAuthHeader(builder, mConnect.getSession().getAccessToken());
        Response response = chain.proceed(builder.build());
        // Only one retry is made; a second 401 goes back to the caller unchanged.
        if (response.code() == 401) {
            //try to refresh token and repeat request
            response.close();
            mConnect.refreshAuthToken().run();
            setAuthHeader(builder, mConnect.getSession().getAccessToken());
            response = chain.proceed(builder.build());
        }
        return response;
    }

    /**
     * On a null token the builder is left alone, so a retry after a refresh that left no token
     * resends the earlier header.
     */
    private void setAuthHeader(Request.Builder builder, String accessToken) {
        if (accessToken != null) {
            builder.header("Authorization", String.format("Bearer %s", accessToken));
        }
    }
}
