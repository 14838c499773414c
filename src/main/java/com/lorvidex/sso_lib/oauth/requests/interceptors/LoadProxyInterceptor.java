/*
 * OkHttp interceptor that sends requests aimed at the two inherited base URLs to proxy URLs
 * instead, adding app_id and app_key headers. Keys come from the constructor or, when either is
 * missing, from a POST to an environment-specific keys endpoint; new keys are reported to the
 * listener. With renewal enabled, a 403 causes one key fetch and one retry. If the keys endpoint
 * fails, the interceptor disables itself for all later requests, then either sends the original
 * request directly or rethrows, depending on mIgnoreProxyIfGetKeysFails.
 */
package com.lorvidex.sso_lib.oauth.requests.interceptors;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import common.BaseProxyInterceptor;
import com.google.gson.Gson;
import com.lorvidex.common.environment.Environment;
import com.lorvidex.connectcore.configuration.ServiceHosts;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Routes requests through a proxy, using the keys obtained from the keys endpoint
 */
public class LoadProxyInterceptor extends BaseProxyInterceptor implements
		Interceptor {

	private static final String		PROXY_HEADER_APP_KEY						= "app_key";
	private static final String		PROXY_HEADER_APP_ID							= "app_id";
	public static final MediaType	JSON										= MediaType
																						.parse("application/json; charset=utf-8");
	public static final String		KEY_REQUEST_BODY_JSON						= "{\"clientId\": \"%s\"}";
	private static final String		TAG											= LoadProxyInterceptor.class
																						.getSimpleName();

	/**
	 * Current proxy keys. They are shared across all requests through this interceptor and
	 * replaced in place by requestNewKeys.
	 */
	private String					mAppId;
	private String					mAppKey;
	private String					mSCVProxyUrl;
	private String					mPFProxyUrl;
	private String					mClientId;
	/**
	 * When true, a 403 from the proxy triggers a key refresh and a single retry.
	 */
	private boolean					mRenewKeysEnabled;
	private LoadProxyInterceptorListener mListener;
	private Gson mGson;
	/**
	 * Set once in the constructor: DEV and STAGING get their own hosts, and any other environment
	 * uses the production host.
	 */
	protected final String	KEYS_SERVER_URL;
	
	/**
	 * If getting the keys fails, It will ignore the proxy functionality and perform the requests to the SCV service. 
	 * Otherwise it will return a KeyEndpointException for each request 
	 */
	private boolean                 mIgnoreProxyIfGetKeysFails                  = false;
	/**
	 * Once set by a key-endpoint failure, it is never reset here, so every later request passes
	 * straight through.
	 */
	private boolean					mIgnoreInterceptor							= false;

	public LoadProxyInterceptor(Environment environment, String clientId,
	        String appId, String appKey, String scvProxyUrl, String pfProxyUrl,
	        boolean renewKeysEnabled, boolean ignoreProxyIfGetKeysFails, LoadProxyInterceptorListener listener) {
		super(environment);
		
		if (environment==Environment.DEV) {
			KEYS_SERVER_URL = ServiceHosts.resolve("https://scv-dev.example/scvRESTServices/account/fetch3");
		}else if(environment==Environment.STAGING){
			KEYS_SERVER_URL = ServiceHosts.resolve("https://scv-stg.example/scvRESTServices/account/fetch3");
		}else{
			KEYS_SERVER_URL = ServiceHosts.resolve("https://scv.example/scvRESTServices/account/fetch3");
		}
		
		mClientId = clientId;
		mAppId = appId;
		mAppKey = appKey;
		mSCVProxyUrl = scvProxyUrl;
		mPFProxyUrl = pfProxyUrl;
		mRenewKeysEnabled = renewKeysEnabled;
		mListener = listener;
		mGson = new Gson();
		mIgnoreProxyIfGetKeysFails = ignoreProxyIfGetKeysFails;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request originalRequest = chain.request();
		Response response = null;
		
		Request newRequest;
		try {
			if (mIgnoreInterceptor) {
				return chain.proceed(chain.request());
			}
			// Keys are fetched lazily on the first request that finds either one missing; the
			// fetch itself goes through the same chain.
			if (mAppId==null || mAppKey==null) {
				requestNewKeys(chain);
			}

			newRequest = originalRequest.newBuilder()
					.url(toProxyUrl(originalRequest.url()))
					.addHeader("app_key", mAppKey).addHeader("app_id", mAppId)
					.build();

            response = chain.proceed(newRequest);

            // Only a 403 triggers a retry, and only once; any other failure status is returned to
            // the caller as is.
            if (mRenewKeysEnabled && !response.isSuccessful()
                    && response.code() == HttpURLConnection.HTTP_FORBIDDEN) {

                // Request new Keys and try again with new Keys
				response.close();
				requestNewKeys(chain);

                // header() replaces the app_id and app_key values added with addHeader above, so
                // the retry carries only the new keys.
                Request newRequestWithProxy = newRequest.newBuilder().header("app_id", mAppId)
						.header("app_key", mAppKey).build();

				response = chain.proceed(newRequestWithProxy);
			}
		} catch (KeyEndpointException e) {
			mListener.onKeysEndpointUnavailable();
			mIgnoreInterceptor = true;
			if(mIgnoreProxyIfGetKeysFails){
			    response = chain.proceed(originalRequest);
			}else{
			    throw e;
			}
        }

		return response;
	}

	/**
	 * BASE_URL is checked before RESOURCE_OWNER_URL, and String.replace swaps every occurrence.
	 * Example: BASE_URL + "/login" becomes mSCVProxyUrl + "/login"; a URL containing neither base
	 * is returned unchanged.
	 */
	private String toProxyUrl(HttpUrl url) {
		String urlString = url.toString();
		if (urlString.contains(BASE_URL)) {
			return urlString.replace(BASE_URL, mSCVProxyUrl);
		} else if (urlString.contains(RESOURCE_OWNER_URL)) {
			return urlString.replace(RESOURCE_OWNER_URL, mPFProxyUrl);
		} else
			return urlString;
	}
	
	/**
	 * Posts the client id as JSON, for example clientId abc gives {"clientId": "abc"}. A non-2xx
	 * reply throws with the status code and message joined, such as "403Forbidden". Network
	 * IOExceptions are wrapped in the same type, so intercept's single catch handles both cases.
	 */
	private void requestNewKeys(Chain chain) throws KeyEndpointException {
		try {
			Response response = chain
					.proceed(new Request.Builder()
							.url(KEYS_SERVER_URL)
							.post(RequestBody.create(
									JSON,
									String.format(KEY_REQUEST_BODY_JSON,
											mClientId))).build());
			if (!response.isSuccessful()) {
				response.close();
				throw new KeyEndpointException(response.code()
						+ response.message());
			}

			String kds = response.body().string();

			KeysReponse keysResponse = kds == null ? null : mGson.fromJson(new StringReader(kds), KeysReponse.class);
			mAppId = keysResponse.appId;
			mAppKey = keysResponse.appKey;
			mListener.onKeysChanged(mAppId, mAppKey);
		} catch (IOException e) {
			throw new KeyEndpointException(e.getMessage());
		}
	}

	/**
	 * Gson fills these fields by name, so the reply's JSON keys must be appId and appKey.
	 */
	private class KeysReponse {
		public String appId;
		public String appKey;
	}

	/**
	 * Extends IOException so it can leave intercept, whose signature allows only IOException.
	 */
	public class KeyEndpointException extends IOException {
		public KeyEndpointException(String message) {
			super(message);
		}
	}

	/**
	 * onKeysChanged fires after every successful key fetch; onKeysEndpointUnavailable fires once
	 * per caught key-endpoint failure, before the fallback or the rethrow.
	 */
	public static interface LoadProxyInterceptorListener {
		public void onKeysChanged(String appId, String appKey);
		public void onKeysEndpointUnavailable();
	}

}
