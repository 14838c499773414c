/*
 * Creates one HttpExecutor, holds it in a static field and returns that same instance on every
 * later build until reset or setExecutor replaces it. The logging and proxy flags are also static,
 * and they only shape the client when no executor is cached yet.
 */
package com.lorvidex.common.http;

import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpExecutorFactory {

    private static HttpExecutor executor;

    private static boolean logHttp = false;

    private static boolean useProxy = false;


    public final HttpExecutor build() {
        if (executor == null) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();

            if (logHttp) {
                final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // BODY level logs the headers and full bodies of both requests and responses.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(interceptor);
            }
            if (useProxy) {
                builder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.108.13.3", 8080)));
            }

            executor = new HttpExecutor(builder.build());
        }
        return executor;
    }

    public final HttpExecutorFactory logHttp(boolean darkroomLogs) {
        logHttp = darkroomLogs;
        return this;
    }

    public final HttpExecutorFactory useProxy() {
        useProxy = true;
        return this;
    }

    public final void setExecutor(HttpExecutor executor) {
        HttpExecutorFactory.executor = executor;
    }

    /**
     * Clears the cached executor and both flags, so the next build creates a fresh client from the
     * current settings.
     */
    public final HttpExecutorFactory reset() {
        executor = null;
        logHttp = false;
        useProxy = false;

        return this;
    }
}
