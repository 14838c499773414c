/*
 * Parses the reply of a social-account link call into a message, a status and an OAuth token. The
 * message comes from conditionCodeParameter through ConditionParameterValueAdapter, while the
 * status uses Gson's default enum mapping. hasOAuthToken tells callers whether the token field
 * holds any text.
 */
package com.lorvidex.sso_lib.models.response.dev;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.models.SocialLinkStatus;
import com.lorvidex.sso_lib.models.response.dev.parse.ConditionParameterValueAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;

import com.google.gson.Gson;

public class SocialLinkResponseModel {

	//---------------------------------------------------------------------
	// Members
	//---------------------------------------------------------------------

	@JsonAdapter(ConditionParameterValueAdapter.class)
	@SerializedName("conditionCodeParameter")
	private String mMessage = "";

	@SerializedName("conditionCode")
	private SocialLinkStatus mStatus = SocialLinkStatus.NONE;

	@SerializedName("oAuthToken")
	private String mOAuthToken = "";

	//---------------------------------------------------------------------
	// Getters and Setters
	//---------------------------------------------------------------------

	public String getMessage() {
		return mMessage;
	}

	public SocialLinkStatus getStatus() {
		return mStatus;
	}

	public String getOAuthToken() {
		return mOAuthToken;
	}

	//---------------------------------------------------------------------
	// Public Methods
	//---------------------------------------------------------------------

	public boolean hasOAuthToken() {
		// An absent key leaves the empty default and a JSON null writes null over it. Both count
		// as no token.
		return mOAuthToken != null && !mOAuthToken.isEmpty();
	}

	public static SocialLinkResponseModel fromJson(final String json) {
		try {
			final Gson deserializer = new Gson();
			final Object value = json == null ? null : deserializer.fromJson(new StringReader(json), (Type) SocialLinkResponseModel.class);
			final SocialLinkResponseModel object = SocialLinkResponseModel.class.cast(value);
			if (object != null) {
				return object;
			}
		} catch (Exception e) {}

		// Fallback for null input, null results and any exception from parsing.
		return new SocialLinkResponseModel();
	}

}
