/*
 * Gives body-rewriting interceptors two helpers that read a request or response body into a
 * string.
 */
package com.lorvidex.connectcore.scv;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Base Interceptor that provides the ability to manipulate Body on subclasses.
 */
public abstract class BaseBodyInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    protected static String bodyToString(final RequestBody request) {
        // Returned only when writing the body fails, since the IOException is swallowed; a null
        // body leaves the buffer empty and yields an empty string.
        String result = "did not work";
        try {
            final Buffer buffer = new Buffer();
            if (request != null) request.writeTo(buffer);
            else result = "";
            result = buffer.readUtf8();
        } catch (final IOException e) {}
        return result;
    }

    protected static String bodyToString(final ResponseBody body) throws IOException {
        BufferedSource source = body.source();
        // Buffering and then reading a clone leaves the response source unconsumed, so the body
        // can still be read further down the chain.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = body.contentType();

        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }

        return buffer.clone().readString(charset);
    }


}
