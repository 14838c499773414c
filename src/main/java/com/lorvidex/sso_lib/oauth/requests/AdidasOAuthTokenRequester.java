package com.lorvidex.sso_lib.oauth.requests;

import com.lorvidex.sso_lib.models.TokenModel;

import java.util.HashMap;

import o.ug;
import o.uh;
import o.un;
import o.uq;

import org.apache.amber.oauth2.common.exception.OAuthProblemException;
import org.apache.amber.oauth2.common.exception.OAuthSystemException;

public class AdidasOAuthTokenRequester {

	/**
	 * Sends the request as a POST and builds a TokenModel from the response's access_token and
	 * refresh_token fields.
	 */
	private TokenModel getTokenFromRequest(uq request,
			uh execute) throws OAuthSystemException,
			OAuthProblemException {
		TokenModel token = new TokenModel(null, null);
		HashMap<String, String> header = new HashMap<String, String>();
		// The token request body is sent form-encoded, as OAuth2 token endpoints take it.
		header.put("Content-Type", "application/x-www-form-urlencoded");
		un response = (un) ug.a(request, header, "POST", un.class);
		token = new TokenModel(response.a("access_token"),
				response.a("refresh_token"));
		return token;
	}

	public TokenModel get(uq request, uh execute)
			throws OAuthSystemException, OAuthProblemException {
		return getTokenFromRequest(request, execute);
	}

}
