/*
 * Collects the URL, method, headers, body, timeouts and retry count through chained setters, and
 * passes them unchanged to the ConfigurableRequest constructor on build. Nothing is validated
 * here, so url and method stay null unless set.
 */
package com.lorvidex.common.http.dev;

import java.util.LinkedList;
import java.util.List;

/**
 * Class that builds new {@link ConfigurableRequest} instances.
 */
public class ConfigurableRequestBuilder {

    private String url;
    private HttpMethod method;
    private List<Header> headers = new LinkedList<>();
    private String stringBody;
    /**
     * Both timeouts default to 6000 ms. retryCount defaults to 0, which means a single attempt.
     */
    private int connectionTimeout = 6000;
    private int socketTimeout = 6000;
    private int retryCount;

    public ConfigurableRequestBuilder withUrl(final String url) {
        this.url = url;
        return this;
    }

    public ConfigurableRequestBuilder withStringBody(final String stringBody) {
        this.stringBody = stringBody;
        return this;
    }

    public ConfigurableRequestBuilder withConnectionTimeout(final int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
        return this;
    }

    public ConfigurableRequestBuilder withSocketTimeout(final int socketTimeout) {
        this.socketTimeout = socketTimeout;
        return this;
    }

    /**
     * Appends to the headers already added rather than replacing them.
     */
    public ConfigurableRequestBuilder withHeaders(final List<Header> headers) {
        this.headers.addAll(headers);
        return this;
    }

    public ConfigurableRequestBuilder withHeader(final Header header) {
        this.headers.add(header);
        return this;
    }

    public ConfigurableRequestBuilder withHeader(final String name, final String value) {
        return withHeader(new Header(name, value));
    }

    public ConfigurableRequestBuilder withMethod(final HttpMethod method) {
        this.method = method;
        return this;
    }

    public ConfigurableRequestBuilder withRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Can be called more than once; each call creates a new request from the current field values.
     */
    public ConfigurableRequest build() {
        return new ConfigurableRequest(this.url, this.method, this.headers, this.stringBody, this.connectionTimeout, this.socketTimeout, retryCount);
    }


}
