/*
 * Sends a prepared OAuth token request as a form-encoded POST. It then copies the access_token and
 * refresh_token parameters of the JSON reply into a TokenModel; get is the public entry and
 * delegates to the private worker.
 */
package com.lorvidex.sso_lib.oauth.requests;

import com.lorvidex.sso_lib.models.TokenModel;

import java.util.HashMap;

import org.apache.amber.oauth2.client.OAuthClient;
import org.apache.amber.oauth2.client.URLConnectionClient;
import org.apache.amber.oauth2.client.request.OAuthClientRequest;
import org.apache.amber.oauth2.client.response.OAuthJSONAccessTokenResponse;
import org.apache.amber.oauth2.common.exception.OAuthProblemException;
import org.apache.amber.oauth2.common.exception.OAuthSystemException;

public class AdidasOAuthTokenRequester {

	/**
	 * The request goes out through a new URLConnectionClient with an explicit form Content-Type
	 * header, and the reply is parsed as an OAuthJSONAccessTokenResponse. The placeholder
	 * TokenModel(null, null) is always replaced before return.
	 */
	private TokenModel getTokenFromRequest(OAuthClientRequest request,
			OAuthClient execute) throws OAuthSystemException,
			OAuthProblemException {
		TokenModel token = new TokenModel(null, null);
		HashMap<String, String> header = new HashMap<String, String>();
		header.put("Content-Type", "application/x-www-form-urlencoded");
		OAuthJSONAccessTokenResponse response = new URLConnectionClient().execute(request, header, "POST", OAuthJSONAccessTokenResponse.class);
		token = new TokenModel(response.getParam("access_token"),
				response.getParam("refresh_token"));
		return token;
	}

	public TokenModel get(OAuthClientRequest request, OAuthClient execute)
			throws OAuthSystemException, OAuthProblemException {
		return getTokenFromRequest(request, execute);
	}

}
