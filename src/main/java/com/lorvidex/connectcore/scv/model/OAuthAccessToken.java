/*
 * Holds an OAuth token response. Gson maps the snake_case keys access_token, refresh_token,
 * token_type and expires_in onto the fields, and each field also carries an InjectValue key.
 */
package com.lorvidex.connectcore.scv.model;

import com.lorvidex.injection.InjectValue;
import com.google.gson.annotations.SerializedName;

public class OAuthAccessToken
{
	@SerializedName("access_token")
	@InjectValue(key = "accessToken")
	public String accessToken;
	@SerializedName("refresh_token")
	@InjectValue(key = "refreshToken")
	public String refreshToken;
	@SerializedName("token_type")
	@InjectValue(key = "tokenType")
	public String tokenType;
	/**
	 * A primitive long, so a response without expires_in leaves it at 0 rather than null.
	 */
	@SerializedName("expires_in")
	@InjectValue(key = "expiryTime")
	public long expiresIn;

	public String getRefreshToken()
	{
		return refreshToken;
	}

	public String getTokenType()
	{
		return tokenType;
	}

	public String getAccessToken()
	{
		return accessToken;
	}

	public long getExpiresIn()
	{
		return expiresIn;
	}
}
