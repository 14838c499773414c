package support;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Adds fixed headers to every request an OkHttp client sends (the older API helpers' Accept /
 * Content-Type). A header the request already has is replaced.
 */
public final class DefaultHeaders {

    private DefaultHeaders() {
    }

    public static void addHeaders(OkHttpClient.Builder client, final Map<String, String> headers) {
        client.addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            return chain.proceed(request.build());
        });
    }
}
