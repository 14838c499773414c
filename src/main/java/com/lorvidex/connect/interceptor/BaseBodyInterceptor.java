/*
 * Shared helpers for interceptors that need request or response bodies as text.
 */
package com.lorvidex.connect.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public abstract class BaseBodyInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * A null body gives an empty string, and a write failure returns the fixed text "did not work"
     * instead of throwing.
     */
    protected static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
                return buffer.readUtf8();
            }
            return "";
        } catch (final IOException e) {
            return "did not work";
        }
    }

    protected static String bodyToString(final ResponseBody response) throws IOException {
        BufferedSource body = response.source();
        // Buffers the whole body, then decodes a clone, so the response can still be read
        // downstream. The charset comes from Content-Type and defaults to UTF-8.
        body.request(Long.MAX_VALUE);
        Buffer buffer = body.buffer();

        Charset charset = UTF8;
        MediaType contentType = response.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }

        return buffer.clone().readByteString().string(charset);
    }

}
