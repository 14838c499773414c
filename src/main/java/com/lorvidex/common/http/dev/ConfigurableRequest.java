/*
 * Sends a GET or POST with caller-supplied headers and a raw string body, built from the fields
 * set in the constructor. Timeouts and the retry count go through the base setters, so
 * getNewHttpExecutor applies them at send time. Any non-2xx reply becomes a SupernovaException
 * that carries the response text and HTTP code.
 */
package com.lorvidex.common.http.dev;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.common.exception.SupernovaExceptionParser;
import com.lorvidex.common.http.SupernovaRequest;
import com.lorvidex.common.http.SupernovaResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ConfigurableRequest extends SupernovaRequest {

    private HttpMethod method;
    private List<Header> headers;
    private String stringBody;

    public ConfigurableRequest(String requestURL,
                               HttpMethod method,
                               List<Header> headers,
                               String stringBody,
                               int connectionTimeout,
                               int socketTimeout,
                               int retryCount) {
        super(requestURL);
        this.method = method;
        this.headers = headers;
        this.stringBody = stringBody;

        setRetryCount(retryCount);
        setConnectionTimeout(connectionTimeout);
        setSocketTimeout(socketTimeout);
    }

    /**
     * execute does not consult this list; it always uses the raw response text as the error
     * message.
     */
    @Override
    public ArrayList<SupernovaExceptionParser> getErrorParser() {
        return new ArrayList<>();
    }

    @Override
    public SupernovaResponse execute() throws IOException, SupernovaException {
        final Request request = createRequest();
        final SupernovaResponse response = getNewHttpExecutor().execute(request);
        if (response.hasError()) {
            throw new SupernovaException(response.getMessage()).setHttpCode(response.getHttpCode());
        }
        return response;
    }

    private Request createRequest() {
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);

        if(headers != null && !headers.isEmpty()) {
            for (Header header : headers) {
                requestBuilder.addHeader(header.getName(), header.getValue());
            }
        }

        // A method value that matches no case leaves the builder at its default, GET.
        switch (method) {
            case GET:
                requestBuilder.get();
                break;
            case POST:
                // A null media type means the body sets no Content-Type, so one must come from the
                // header list if the server needs it.
                RequestBody body = RequestBody.create(null, stringBody);
                requestBuilder.post(body);
                break;
        }

        return requestBuilder.build();
    }
}
