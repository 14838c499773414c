package com.lorvidex.connectcore.cloud;

import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds HTTP Basic credentials built from the client id and secret to every request.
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
        // NO_WRAP keeps the encoding on one line, because a line break would break the header. For
        // example, "id:secret" becomes "aWQ6c2VjcmV0".
        byte[] bytesEncoded = Base64.encodeToString((mClientId + ":" + mClientIdSecret).getBytes(), Base64.NO_WRAP).getBytes();
        // addHeader appends, so any Authorization header already on the request stays as well.
        Request request = original.newBuilder()
                .addHeader("Authorization", "Basic " + new String(bytesEncoded)
                )
                .build();

        return chain.proceed(request);
    }
}
