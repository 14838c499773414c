package com.lorvidex.sso_lib.oauth.requests;

import android.support.v7.widget.RecyclerView;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.utils.AuthenticationErrorParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import common.DefaultErrorParser;
import common.ErrorParser;
import common.HttpExecutor;
import common.HttpHeader;
import common.HttpResponse;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST request with a caller-supplied body and extra headers. A failed response is turned into a
 * SupernovaException.
 */
public class SSOHttpPost extends RecyclerView.i {
	private final static String TAG = SSOHttpPost.class.getSimpleName();

	private RequestBody requestBody;
	private List<HttpHeader> mExtraHeaders = new ArrayList<HttpHeader>();

    public SSOHttpPost withRequestBody(RequestBody requestBody) {
		this.requestBody = requestBody;
		return this;
	}

    /**
     * Headers accumulate and are added with addHeader, so the same name can be sent more than
     * once.
     */
    public SSOHttpPost withExtraHeader(String name, String value) {
		mExtraHeaders.add(new HttpHeader(name, value));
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
	public HttpResponse execute() throws IOException, SupernovaException {
        HttpExecutor request = getNewHttpExecutor();

		// withRequestBody must be called before execute.
		Request.Builder request2make = new Request.Builder().url(url).post(requestBody);
		for (HttpHeader exHeader : mExtraHeaders) {
			request2make.addHeader(exHeader.name, exHeader.value);
		}

		HttpResponse response = request.execute(request2make.build());

		if (response.failed) {
			SupernovaException exception = null;
			if (getErrorParser() == null) {
				exception = new SupernovaException(response.body);
			}
			// Every matching parser overwrites the exception, so the last match wins.
			// AuthenticationErrorParser comes after DefaultErrorParser.
			for (ErrorParser parser : getErrorParser()) {
				if (parser.hasError(response.body)) {
					exception = new SupernovaException(
							parser.getErrorMessage(response.body),
							parser.getErrorCode(response.body));
				}
			}
			// If no parser recognises the body, the raw body becomes the message.
			if (exception == null) {
				exception = new SupernovaException(response.body);
			}
			exception.details = response.details;
			throw exception;
        }

        return response;
	}

	/**
	 * Order matters: execute keeps the last parser that reports an error.
	 */
	@Override
	public ArrayList<ErrorParser> getErrorParser() {
		ArrayList<ErrorParser> list = new ArrayList<ErrorParser>();

		list.add(new DefaultErrorParser());

		list.add(new AuthenticationErrorParser());

		return list;
	}
}
