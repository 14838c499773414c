package com.lorvidex.connectcore.scv;

import android.util.Log;

import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.util.JWTException;
import com.lorvidex.connectcore.util.JWTUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class AuthHeaderInterceptor implements Interceptor {
    private static final String EXPIRED_OR_INVALID_TOKEN = "SCV_REST_AUTH_0101";
    private static final String TAG = "AuthHeaderInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private Connect mConnect;

    public AuthHeaderInterceptor(Connect connect) {
        this.mConnect = connect;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        Request authorizedRequest = originalRequest;

        // Expects the header value in the form "<type> <token>"; a value with no space makes index
        // 1 throw.
        if (originalRequest.headers().names().contains("Authorization")) {
            String[] requestTokenParts = originalRequest.header("Authorization").split(" ");

            // Check if token is in jwt format, only then proceed to check if jwt is expired
            if (JWTUtil.isJWTTokenFormat(requestTokenParts[1])) {

                boolean isTokenExpired = false;

                try {
                    // If the token cannot be parsed, isTokenExpired stays false and the original
                    // header is sent unchanged.
                    isTokenExpired = JWTUtil.isTokenExpired(requestTokenParts[1], "exp");
                } catch (JWTException e) {
                    e.printStackTrace();
                }

                // We will try to refresh the token only if is expired
                if (isTokenExpired) {
                    try {
                        // Refreshes synchronously on the interceptor thread, before the request
                        // goes out.
                        mConnect.refreshAuthToken().runAndWait();
                    } catch (Exception ex) {
                        Log.e(TAG, "We have encountered a problem while refreshing the token.", ex);
                    }

                    // The header is rebuilt from the session even when the refresh threw, so it
                    // may still carry the old token.
                    String newTokenVal = mConnect.getSession().getTokenType() + " " + mConnect.getSession().getAccessToken();

                    authorizedRequest = originalRequest.newBuilder().removeHeader("Authorization").addHeader("Authorization", newTokenVal).build();

                }
            }
        }

        Response response = chain.proceed(authorizedRequest);

        // Retry once with a refreshed token when the server reports an expired or invalid token
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED && bodyToString(response.body()).contains(EXPIRED_OR_INVALID_TOKEN)) {
            try {
                // Without a refresh token there is no retry, and the 401 response is returned as
                // is.
                if (mConnect.getSession().getRefreshToken() != null) {
                    mConnect.refreshAuthToken().runAndWait();
                    Log.d(TAG, "Retrying request:");

                    String updToken = mConnect.getSession().getTokenType() + " " + mConnect.getSession().getAccessToken();

                    Request r = authorizedRequest.newBuilder().removeHeader("Authorization").addHeader("Authorization", updToken).build();
                    Response retried = chain.proceed(r);
                    response.close();
                    response = retried;
                }
            } catch (Exception e) {
                // If the refresh or the retried call throws, the first 401 response is returned.
                Log.e(TAG, "We have encountered a problem while refreshing the token.", e);
            }
        }

        return response;
    }

    /**
     * Utility function to get the string body of a response body
     *
     * @param body
     *            that will be parsed into String
     * @return the body text, decoded with its charset or UTF-8 by default
     * @throws IOException
     */
    protected static String bodyToString(final ResponseBody body) throws IOException {

        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = body.contentType();

        if (contentType != null) {
            // The Content-Type charset takes precedence; UTF-8 is used only when none is declared.
            charset = contentType.charset(UTF8);
        }

        return buffer.clone().readString(charset);

    }

}
