/*
 * Base for requests: holds the URL, per-request timeouts, the retry count and an optional
 * interceptor, and applies them to an executor from HttpExecutorFactory just before each send. The
 * debug and log-override flags are static, so they apply to every request in the process.
 */
package com.lorvidex.common.http;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.common.exception.SupernovaExceptionParser;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor;

public abstract class SupernovaRequest {

    private static boolean sDebug = false;
    /**
     * Null means no override, so logging follows sDebug.
     */
    private static Boolean sLogHttp;
    protected String url;

    public abstract ArrayList<SupernovaExceptionParser> getErrorParser();

    public abstract SupernovaResponse execute() throws IOException, SupernovaException;

    private Interceptor mInterceptor;

    /**
     * Zero means the executor's current value is kept.
     */
    protected int connectionTimeout = 0;
    protected int socketTimeout = 0;
    protected int retryCount = 0;

    public SupernovaRequest(String requestURL) {
        this.url = requestURL;
    }

    /**
     * Set http logs override
     * If not set, logs are enabled if debug is enabled
     */
    public static void setLogHttpOverride(boolean enable) {
        sLogHttp = enable;
    }

    public static void setDebugEnabled(boolean enabled) {
        sDebug = enabled;
    }

    public static boolean getDebugEnabled() {
        return sDebug;
    }

    public void setConnectionTimeout(int timeout) {
        connectionTimeout = timeout;
    }

    public void setSocketTimeout(int timeout) {
        socketTimeout = timeout;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setInterceptor(Interceptor mInterceptor) {
        this.mInterceptor = mInterceptor;
    }

    protected HttpExecutor getNewHttpExecutor() {
        boolean logHttp = sDebug;
        if (sLogHttp != null) {
            logHttp = sLogHttp;
        }
        // The factory caches its executor, so this usually returns the same shared instance, and
        // the logging flag only matters when none is cached yet. Timeouts set here stay on it for
        // later requests that keep theirs at zero.
        final HttpExecutor requestExecutor = new HttpExecutorFactory()
                .logHttp(logHttp)
                .build();
        if (connectionTimeout != 0) {
            requestExecutor.setConnectionTimeout(connectionTimeout);
        }
        if (socketTimeout != 0) {
            requestExecutor.setWriteTimeout(socketTimeout);
        }
        // Set even when zero, so retries from an earlier request do not carry over.
        requestExecutor.setRetryCount(retryCount);

        // The contains check keeps a shared executor from stacking the same interceptor twice
        // across calls.
        if (mInterceptor != null && !requestExecutor.getClient().interceptors().contains(mInterceptor)) {
            requestExecutor.addInterceptor(mInterceptor);
        }

        return requestExecutor;
    }

}
