package com.lorvidex.common.http;

import okhttp3.Headers;

/**
 * The body, headers and status of one HTTP response; hasError is set for a status outside 2xx.
 */
public class SupernovaResponse {

    private final String message;
    private final boolean error;
    private Headers headers;
    private int httpCode;

    public SupernovaResponse(String message, boolean error) {
        this.message = message;
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasError() {
        return error;
    }

    public Headers getHeaders() {
        return headers;
    }

    public SupernovaResponse setHeaders(Headers headers) {
        this.headers = headers;
        return this;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public SupernovaResponse setHttpCode(int httpCode) {
        this.httpCode = httpCode;
        return this;
    }
}
