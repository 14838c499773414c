/*
 * POST request over OkHttp that sends a caller-supplied RequestBody with any extra headers. It
 * turns an error response into an exception carrying the HTTP status. execute builds the OkHttp
 * request, runs it through the executor from getNewHttpExecutor, and maps failures through the
 * parsers that getErrorParser lists.
 */
package com.lorvidex.sso_lib.oauth.requests;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.utils.AuthenticationErrorParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.lorvidex.common.exception.SupernovaExceptionParser;
import com.lorvidex.common.http.HttpExecutor;
import com.lorvidex.common.http.SupernovaRequest;
import com.lorvidex.common.http.SupernovaResponse;
import com.lorvidex.common.http.dev.Header;

import common.DefaultErrorParser;

import okhttp3.Request;
import okhttp3.RequestBody;

public class SSOHttpPost extends SupernovaRequest {
	private final static String TAG = SSOHttpPost.class.getSimpleName();

	/**
	 * Must be set through withRequestBody before execute, because a POST needs a body.
	 */
	private RequestBody requestBody;
	/**
	 * addHeader appends, so the same name added twice is sent as two header lines.
	 */
	private List<Header> mExtraHeaders = new ArrayList<Header>();

    public SSOHttpPost withRequestBody(RequestBody requestBody) {
		this.requestBody = requestBody;
		return this;
	}

    public SSOHttpPost withExtraHeader(String name, String value) {
		mExtraHeaders.add(new Header(name, value));
		return this;
	}

	public SSOHttpPost(String url) {
		super(url);
	}

	/**
	 * Executes the post request with the extra headers
	 * 
	 * @return The response
	 */
	@Override
	public SupernovaResponse execute() throws IOException, SupernovaException {
        HttpExecutor request = getNewHttpExecutor();

		Request.Builder request2make = new Request.Builder().url(url).post(requestBody);
		for (Header exHeader : mExtraHeaders) {
			request2make.addHeader(exHeader.getName(), exHeader.getValue());
		}

		SupernovaResponse response = request.execute(request2make.build());

		// Each parser that recognises the message overwrites exception, so the last match in list
		// order wins. If both the default and the authentication parser match, the authentication
		// parser's message and code are used. With no match, the raw message is used. The HTTP
		// code is always attached before throwing.
		if (response.hasError()) {
			SupernovaException exception = null;
			if (getErrorParser() == null) {
				exception = new SupernovaException(response.getMessage());
			}
			for (SupernovaExceptionParser parser : getErrorParser()) {
				if (parser.hasError(response.getMessage())) {
					exception = new SupernovaException(
							parser.getErrorMessage(response.getMessage()),
							parser.getErrorCode(response.getMessage()));
				}
			}
			if (exception == null) {
				exception = new SupernovaException(response.getMessage());
			}
			exception.setHttpCode(response.getHttpCode());
			throw exception;
        }

        return response;
	}

	/**
	 * The order matters: execute lets later parsers override earlier ones, so
	 * AuthenticationErrorParser takes precedence over DefaultErrorParser.
	 */
	@Override
	public ArrayList<SupernovaExceptionParser> getErrorParser() {
		ArrayList<SupernovaExceptionParser> list = new ArrayList<SupernovaExceptionParser>();

		list.add(new DefaultErrorParser());

		list.add(new AuthenticationErrorParser());

		return list;
	}
}
