/*
 * Rewrites each outgoing OkHttp request onto a fixed proxy base URL and adds app id and app key
 * headers. The keys come from a per-environment keys endpoint when they are missing, or after a
 * 403 reply if renewal is enabled. Fetched keys are kept in the instance and passed to an optional
 * listener. After the first keys-endpoint failure, the interceptor turns itself off for all later
 * requests and, depending on a constructor flag, either sends the unmodified request or rethrows.
 */
package com.lorvidex.connectcore.interceptor;

import com.lorvidex.connectcore.configuration.ServiceHosts;
import android.util.Log;

import com.lorvidex.common.environment.Environment;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoadProxyInterceptor implements Interceptor {
    private static final String TAG = "LoadProxyInterceptor";

    private static final String PROXY_HEADER_APP_ID = "app_id";
    private static final String PROXY_HEADER_APP_KEY = "app_key";
    /**
     * Set once in the constructor; any environment other than DEV or STAGING, including null,
     * selects the production endpoint.
     */
    protected final String KEYS_SERVER_URL;

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final String KEY_REQUEST_BODY_JSON = "{\"clientId\": \"%s\"}";

    private Gson mGson;

    private String mAppId;
    private String mAppKey;
    private String mClientId;

    private boolean mRenewKeysEnabled;
    private boolean mIgnoreProxyIfGetKeysFails;
    /**
     * Set on the first keys-endpoint failure and never reset, so from then on every request passes
     * through untouched.
     */
    private boolean mIgnoreInterceptor = false;
    private LoadProxyInterceptorListener mListener;
    /**
     * Only the original path is appended to this base, so the original scheme, host and query
     * string are dropped.
     */
    private final String mUrl;

    public LoadProxyInterceptor(Environment environment, String clientId, String appId, String appKey, String url,
                                boolean renewKeysEnabled, boolean ignoreProxyIfGetKeysFails) {
        if (environment == Environment.DEV) {
            KEYS_SERVER_URL = "https://scv-dev.brand.example/scvRESTServices/account/fetch3";
        }
        else if (environment == Environment.STAGING) {
            KEYS_SERVER_URL = "https://stg.srs.brand.example/scvRESTServices/account/fetch3";
        }
        else /* Environment.PRODUCTION or default */ {
            KEYS_SERVER_URL = "https://apim.scv.corp.example/scvRESTServices/account/fetch3";
        }
        this.mClientId = clientId;
        this.mAppId = appId;
        this.mAppKey = appKey;
        this.mUrl = url;
        this.mRenewKeysEnabled = renewKeysEnabled;
        this.mGson = new Gson();
        this.mIgnoreProxyIfGetKeysFails = ignoreProxyIfGetKeysFails;
    }

    public void setListener(LoadProxyInterceptorListener listener) {
        this.mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        try {
            if (mIgnoreInterceptor) {
                return chain.proceed(chain.request());
            }
            // Missing keys are fetched through the same chain before the first proxied call, and
            // the fetch overwrites both fields.
            if (mAppId == null || mAppKey == null) {
                requestNewKeys(chain);
            }
            if (mAppId.isEmpty() || mAppKey.isEmpty()) {
                requestNewKeys(chain);
            }
            String originHost = original.url().url().getHost();

            // Example: with mUrl ending in "/gw" and the original path "/as/token.oauth2", the new
            // URL ends in "/gw/as/token.oauth2". addHeader appends, so an app_id header already on
            // the request would stay alongside the new one.
            Request.Builder builder = original.newBuilder()
                    .url(mUrl + original.url().url().getPath())
                    .addHeader(PROXY_HEADER_APP_KEY, mAppKey)
                    .addHeader(PROXY_HEADER_APP_ID, mAppId);
            Request newRequest = builder.build();

            Response response = chain.proceed(newRequest);
            if (mRenewKeysEnabled) {
                // Only a 403 triggers a renewal, and then exactly one retry. The first response is
                // closed before retrying so its connection is released, and header() replaces the
                // earlier values instead of adding second copies.
                if (!response.isSuccessful() && response.code() == 403) {
                    response.close();
                    requestNewKeys(chain);
                    newRequest = newRequest.newBuilder()
                            .header(PROXY_HEADER_APP_ID, mAppId)
                            .header(PROXY_HEADER_APP_KEY, mAppKey)
                            .build();
                    response = chain.proceed(newRequest);
                }
            }
            return response;
        } catch (KeyEndpointException e) {
            // Only key-fetch failures reach here; any other IOException from proceed propagates
            // unchanged. The listener is notified before the interceptor disables itself.
            Log.e(TAG, "Error: " + e.toString());
            if (mListener != null) {
                mListener.onKeysEndpointUnavailable();
            }
            mIgnoreInterceptor = true;
            // With the flag set, the untouched original request is sent; otherwise the failure
            // goes back to the caller.
            if (mIgnoreProxyIfGetKeysFails) {
                return chain.proceed(original);
            }
            throw e;
        }
    }

    /**
     * Posts the client id as JSON to the resolved keys endpoint and stores the returned appId and
     * appKey. A non-2xx status or an I/O error is turned into KeyEndpointException, so intercept
     * has a single type to catch.
     */
    private void requestNewKeys(Chain chain) throws KeyEndpointException {
        try {
            Request request = new Request.Builder()
                    .url(ServiceHosts.resolve(KEYS_SERVER_URL))
                    .post(RequestBody.create(JSON, String.format(KEY_REQUEST_BODY_JSON, mClientId)))
                    .build();

            Response response = chain.proceed(request);
            if(!response.isSuccessful()) {
                response.close();
                // The message is the status code followed directly by the reason phrase; for
                // example, 503 with "Service Unavailable" gives "503Service Unavailable".
                throw new KeyEndpointException(response.code() + response.message());
            }
            String json = response.body().string();
            KeysReponse keysReponse = mGson.fromJson(json, KeysReponse.class);
            mAppId = keysReponse.appId;
            mAppKey = keysReponse.appKey;
            if (mListener != null) {
                mListener.onKeysChanged(mAppId, mAppKey);
            }
        } catch (IOException e) {
            throw new KeyEndpointException(e.getMessage());
        }
    }

    /**
     * Extends IOException so it can be thrown out of intercept, whose signature allows only
     * IOException.
     */
    public class KeyEndpointException extends IOException {
        public KeyEndpointException(String message) {
            super(message);
        }
    }


    public interface LoadProxyInterceptorListener {
        void onKeysChanged(String appId, String appKey);
        void onKeysEndpointUnavailable();
    }

    /**
     * Gson target for the keys reply; a field absent from the JSON stays null.
     */
    private class KeysReponse {
        public String appId;
        public String appKey;
    }
}
