/*
 * Posts a Model as a JSON body to the request URL and turns a non-2xx reply into a thrown
 * SupernovaException. The executor comes from getNewHttpExecutor in the base class, so timeouts,
 * retries and logging follow the base settings. withModel must be called before execute, because
 * the body is built from the model at send time.
 */
package com.lorvidex.common.http;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.common.exception.SupernovaExceptionParser;
import com.lorvidex.common.http.dev.Header;
import com.lorvidex.common.model.Model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SupernovaModelRequest extends SupernovaRequest {

    private Model model;
    /**
     * Starts with JSON Content-type and Accept headers. Extra headers are appended rather than
     * merged, so a repeated name is sent with several values.
     */
    private List<Header> mHeaders;

    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    public SupernovaModelRequest(String requestURL) {
        super(requestURL);
        mHeaders = new ArrayList<>();
        mHeaders.add(new Header("Content-type", "application/json"));
        mHeaders.add(new Header("Accept", "application/json"));
    }

    public SupernovaModelRequest withHeaders(List<Header> mHeaders) {
        this.mHeaders.addAll(mHeaders);
        return this;
    }

    public SupernovaModelRequest withModel(Model mModel) {
        this.model = mModel;
        return this;
    }

    /**
     * Returning null makes execute use the raw response text as the error message. Subclasses can
     * return parsers that pick out a message and a code.
     */
    @Override
    public ArrayList<SupernovaExceptionParser> getErrorParser() {
        return null;
    }

    protected JSONObject generateJSON() throws JSONException {
        return model.asJson();
    }

    @Override
    public SupernovaResponse execute() throws IOException, SupernovaException {
        try {
            RequestBody body = RequestBody.create(JSON, generateJSON().toString());
            Request.Builder requestBuilder = new Request.Builder()
                    .url(url)
                    .post(body);
            for (Header headerEntry : mHeaders) {
                requestBuilder.addHeader(headerEntry.getName(), headerEntry.getValue());
            }
            Request request = requestBuilder.build();
            SupernovaResponse mResponse = getNewHttpExecutor().execute(request);
            SupernovaException mException = null;
            if (mResponse.hasError()) {
                if (getErrorParser() == null) {
                    mException = new SupernovaException(mResponse.getMessage());
                } else {
                    // Every parser is checked and each match overwrites mException, so the last
                    // matching parser in the list decides the message and code.
                    for (SupernovaExceptionParser parser : getErrorParser()) {
                        if (parser.hasError(mResponse.getMessage())) {
                            mException = new SupernovaException(parser.getErrorMessage(mResponse.getMessage()), parser.getErrorCode(mResponse.getMessage()));
                        }
                    }
                }
                // Covers a parser list in which none match.
                if (mException == null) {
                    mException = new SupernovaException(mResponse.getMessage());
                }
                mException.setHttpCode(mResponse.getHttpCode());
                throw mException;
            }
            return mResponse;
        } catch (JSONException e) {
            throw new SupernovaException(e);
        }
    }

    /**
     * Gives the copy its own header list and, when present, its own model copy, so changing either
     * one on one request leaves the other alone. Returns null if cloning is refused.
     */
    @Override
    public Object clone() {
        SupernovaModelRequest cloned = null;
        try {
            cloned = (SupernovaModelRequest) super.clone();
            cloned.mHeaders = new ArrayList<>(this.mHeaders);
            if (this.model != null) {
                cloned.model = (Model) model.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloned;
    }

}
