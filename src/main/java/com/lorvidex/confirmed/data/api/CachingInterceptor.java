/*
 * Adds conditional GET handling to an OkHttp chain for URIs registered on one host. registerPath
 * fills a UriMatcher. For each GET that matches, intercept sends the last stored Last-Modified
 * value as If-Modified-Since, and when the server answers 304 it returns the stored body as a 200.
 * Both stores are maps keyed by the full URI string, accessed only through synchronized methods
 * that share their lock with resetCache.
 */
package com.lorvidex.confirmed.data.api;

import android.content.UriMatcher;
import android.net.Uri;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CachingInterceptor implements Interceptor {

    private static final String TAG = "OkHttp " + CachingInterceptor.class.getSimpleName();

    /**
     * Every registered pattern returns MATCH and anything else NO_MATCH, so the matcher only
     * answers yes or no.
     */
    private static final int NO_MATCH = 0;
    private static final int MATCH    = 1;

    private final UriMatcher _matcher = new UriMatcher(NO_MATCH);

    /**
     * Keys include the query string, so the same path with ?limit=5 and with ?limit=10 is stored
     * under two separate keys.
     */
    private final HashMap<String, String> _uriMap      = new HashMap<>();
    private final HashMap<String, String> _responseMap = new HashMap<>();

    private final String _authority;

    public CachingInterceptor(String authority) {
        _authority = authority;
    }

    public void registerPath(String path) {
        try {
            // If addURI throws either exception, the path stays unregistered and the caller is not
            // told.
            _matcher.addURI(_authority, path, MATCH);
        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            // invalid paths are ignored
        }
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        final URI     uri     = request.url().uri();

        okhttp3.Response response;

        if (chain.request().method().equals("GET")) {

            if (isRegistered(uri)) {

                // Null on the first request for this URI or after resetCache, so no
                // If-Modified-Since header is added.
                String eTag = getValue(_uriMap, uri.toString());

                if (eTag != null) {
                    request = request.newBuilder().addHeader("If-Modified-Since", eTag).build();
                }

                response = chain.proceed(request);

                if (response.header("Last-Modified") != null) {
                    putValue(_uriMap, uri.toString(), response.header("Last-Modified"));
                }

                // not modified: rebuild the response from the stored body
                if (response.code() == 304) {

                    // Null means no body is stored, so the caller gets the server's real 304.
                    eTag = getValue(_responseMap, uri.toString());

                    if (eTag != null) {
                        // The 304's headers are not copied; only the request, protocol and body
                        // content type carry over.
                        response = new okhttp3.Response.Builder()
                                .request(request)
                                .protocol(response.protocol())
                                .code(200)
                                .message("OK")
                                .body(ResponseBody.create(response.body().contentType(), eTag))
                                .build();
                    } else {
                        return response;
                    }
                } else {
                    // peekBody copies the whole body without consuming it, so the caller can still
                    // read the original response.
                    putValue(_responseMap, uri.toString(), response.peekBody(Long.MAX_VALUE).string());
                }

                return response;
            }
        }
        return chain.proceed(request);
    }

    /**
     * Values are set to null rather than removed, which getValue treats the same as a missing key.
     */
    public synchronized void resetCache() {

        for (String key : _uriMap.keySet()) {
            _uriMap.put(key, null);
        }

        for (String key : _responseMap.keySet()) {
            _responseMap.put(key, null);
        }
    }

    private synchronized String getValue(HashMap<String, String> map, String key) {
        return map.get(key);
    }

    private synchronized void putValue(HashMap<String, String> map, String key, String value) {
        map.put(key, value);
    }

    private boolean isRegistered(URI uri) {
        return _matcher.match(Uri.parse(uri.toString())) == MATCH;
    }
}
