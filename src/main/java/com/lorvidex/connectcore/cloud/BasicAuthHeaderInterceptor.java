package com.lorvidex.connectcore.cloud;

import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds HTTP Basic credentials built from the client id and secret to every request that has no Authorization header yet.
 */
public class BasicAuthHeaderInterceptor implements Interceptor {
    private String mClientId, mClientIdSecret;

    public BasicAuthHeaderInterceptor(String clientId, String clientIdSecret) {
        mClientId = clientId;
        mClientIdSecret = clientIdSecret;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        if (original.header("Authorization") != null) {
            return chain.proceed(original);
        }
        // NO_WRAP keeps the encoding on one line, because a line break would break the header. For
        // example, "id:secret" becomes "aWQ6c2VjcmV0".
        byte[] bytesEncoded = Base64.encodeToString((mClientId + ":" + mClientIdSecret).getBytes(), Base64.NO_WRAP).getBytes();
        // Only reached when the request carries no Authorization header of its own.
        Request request = original.newBuilder()
                .addHeader("Authorization", "Basic " + new String(bytesEncoded)
                )
                .build();

        return chain.proceed(request);
    }
}
