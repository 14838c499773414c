/*
 * Drives an OAuth 2 authorization-code login from an Android activity. It launches an activity
 * whose URI comes from the injected IntentUriGenerator, then exchanges the code that comes back
 * for a TokenModel, which it can later refresh. The current token lives in mToken, the state
 * shared by the exchange and refresh calls, so getAccessToken or setTokenModel must run before
 * refreshAccessToken. Both token calls post to resourceOwnerUrl through the token requester in
 * this package and may throw the Amber OAuth exceptions.
 */
package com.lorvidex.sso_lib.oauth.requests;

import android.app.Activity;
import android.content.Intent;

import com.lorvidex.sso_lib.models.TokenModel;
import com.lorvidex.sso_lib.utils.IntentUriGenerator;

import org.apache.amber.oauth2.client.OAuthClient;
import org.apache.amber.oauth2.client.URLConnectionClient;
import org.apache.amber.oauth2.client.request.OAuthClientRequest;
import org.apache.amber.oauth2.common.exception.OAuthProblemException;
import org.apache.amber.oauth2.common.exception.OAuthSystemException;
import org.apache.amber.oauth2.common.message.types.GrantType;

public class AdidasOAuthClient {

	/**
	 * Client id and redirect URL are sent with token requests; the one-argument getAccessToken
	 * uses mRedirectURL as its redirect URI.
	 */
	private String mClientId;
	private String mRedirectURL;
	/**
	 * startActivityForResult delivers results to this activity's onActivityResult, tagged with the
	 * caller's requestCode.
	 */
	private Activity mCallerActivity;
	private IntentUriGenerator mIntentGenerator;
	/**
	 * Null until a code exchange or setTokenModel; each successful exchange or refresh replaces
	 * it.
	 */
	private TokenModel mToken;
	private String resourceOwnerUrl;
	private String authorizationURL;

	public enum SocialNetwork {

		FACEBOOK, GOOGLE, TWITTER, YAHOO, INSTAGRAM, NONE
	}

	public AdidasOAuthClient(String clientId, String redirectUrl,
			Activity activity, IntentUriGenerator iGenerator,
			String resourceOwnerUrl, String authorizationURL) {
		this.mClientId = clientId;
		this.mRedirectURL = redirectUrl;
		this.mCallerActivity = activity;
		this.mIntentGenerator = iGenerator;
		this.resourceOwnerUrl = resourceOwnerUrl;
		this.authorizationURL = authorizationURL;
		setUpClient();
	}

	/**
	 * The three launch methods differ only in how the URI is built; the caller must pull the
	 * authorization code out of the result that carries the same requestCode.
	 */
	public void startActivityToGetAuthCode(SocialNetwork network,
			String extraData, int requestCode) {
		Intent authorizationIntent = mIntentGenerator.getIntent(mIntentGenerator
				.generateUriForSocialNetwork(network, extraData));
		mCallerActivity.startActivityForResult(authorizationIntent, requestCode);
	}

	public void startActivityToGetAuthCode(String adapterId, int requestCode) {
		Intent authorizationIntent = mIntentGenerator.getIntent(mIntentGenerator
				.generateUriForAdapterId(adapterId));
		mCallerActivity.startActivityForResult(authorizationIntent, requestCode);
	}

	public void startActivityToGetAuthCodeSocialOnly(int requestCode) {
		Intent authorizationIntent = mIntentGenerator.getIntent(mIntentGenerator
				.withOnly());
		mCallerActivity.startActivityForResult(authorizationIntent, requestCode);
	}

	public TokenModel getAccessToken(String authorizationCode)
			throws OAuthSystemException, OAuthProblemException {
		return getAccessToken(authorizationCode, mRedirectURL);
	}

	/**
	 * mToken is cleared first, so if the request throws, the client is left without a token
	 * instead of the previous one. Under OAuth 2 the redirect URI should match the one used when
	 * the code was issued.
	 */
	public TokenModel getAccessToken(String authorizationCode,
			String redirectUrl) throws OAuthSystemException,
			OAuthProblemException {
		mToken = null;
		String url = resourceOwnerUrl;
		OAuthClientRequest oauthRequest = new OAuthClientRequest.TokenRequestBuilder(url)
				.setGrantType(GrantType.AUTHORIZATION_CODE)
				.setClientId(mClientId).setRedirectURI(redirectUrl)
				.setCode(authorizationCode).buildBodyMessage();

		AdidasOAuthTokenRequester authTokenRequester = new AdidasOAuthTokenRequester();
		URLConnectionClient executor = new URLConnectionClient();
		OAuthClient handler = new OAuthClient(executor);
		mToken = authTokenRequester.get(oauthRequest, handler);

		return mToken;
	}

	/**
	 * Requires mToken to be non-null, or getRefreshToken throws NullPointerException. Unlike
	 * getAccessToken, mToken is not cleared first, so a failed refresh keeps the old token.
	 */
	public TokenModel refreshAccessToken() throws OAuthSystemException,
			OAuthProblemException {

		OAuthClientRequest oauthRequest = new OAuthClientRequest.TokenRequestBuilder(
				resourceOwnerUrl).setGrantType(GrantType.REFRESH_TOKEN)
				.setClientId(mClientId).setRefreshToken(mToken.getRefreshToken())
				.buildBodyMessage();

		AdidasOAuthTokenRequester authTokenRequester = new AdidasOAuthTokenRequester();
		URLConnectionClient executor = new URLConnectionClient();
		OAuthClient handler = new OAuthClient(executor);
		mToken = authTokenRequester.get(oauthRequest, handler);

		return mToken;
	}

	/**
	 * Called from the constructor, so every new client starts with mToken null.
	 */
	private void setUpClient() {

		OAuthClientRequest.AuthenticationRequestBuilder authBuilder = new OAuthClientRequest.AuthenticationRequestBuilder(
				authorizationURL);
		authBuilder.setClientId(mClientId);
		authBuilder.setRedirectURI(mRedirectURL);
		mToken = null;
	}

	/**
	 * Restores a saved token so refreshAccessToken can run without a new code exchange.
	 */
	public void setTokenModel(TokenModel token) {
		this.mToken = token;
	}
}
