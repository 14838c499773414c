/*
 * Sends OkHttp requests and turns each reply into a SupernovaResponse, with the error flag set for
 * any non-2xx status. The constructor wraps the given client in a retry interceptor that reads
 * retryCount from this instance on every call, so setRetryCount still takes effect after
 * construction. Each setter rebuilds the client from the current one, which keeps the retry
 * interceptor and any earlier settings.
 */
package com.lorvidex.common.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpExecutor {

    private OkHttpClient client;
    private int retryCount = 0;

    public HttpExecutor(OkHttpClient client){
        // Interceptors added later through addInterceptor are appended after this one, so they run
        // again on every retry attempt.
        this.client = client.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                int tryCount = 0;
                // With retryCount 2, a request that keeps failing is sent up to three times, and
                // the last failed response is returned.
                while (!response.isSuccessful() && tryCount < retryCount) {
                    tryCount++;
                    // Closing the discarded response releases its connection before the next
                    // attempt.
                    response.close();
                    response = chain.proceed(request);
                }
                return response;
            }
        }).build();

    }

    public OkHttpClient getClient() {
        return client;
    }

    public SupernovaResponse execute(Request mRequest) throws IOException {
        Response response = client.newCall(mRequest).execute();
        // Reading the body as a string consumes and closes it.
        String responseString = response.body().string();
        if (response.isSuccessful()) {
            return new SupernovaResponse(responseString, false)
                    .setHeaders(response.headers())
                    .setHttpCode(response.code());
        } else {
            return new SupernovaResponse(responseString, true)
                    .setHeaders(response.headers())
                    .setHttpCode(response.code());
        }
    }

    public void setConnectionTimeout(int mTimeout) {
        client = client.newBuilder().connectTimeout(mTimeout, TimeUnit.MILLISECONDS).build();
    }

    public void setWriteTimeout(int connectionTimeout) {
        // Sets the read and write timeouts to the same value, in milliseconds.
        client = client.newBuilder().writeTimeout(connectionTimeout, TimeUnit.MILLISECONDS).readTimeout(connectionTimeout, TimeUnit.MILLISECONDS).build();
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void addInterceptor(Interceptor mInterceptor) {
        client = client.newBuilder().addInterceptor(mInterceptor).build();
    }
}
