package com.lorvidex.sso_lib.models.response.dev;

import com.lorvidex.sso_lib.models.response.dev.models.SocialLinkStatus;
import com.lorvidex.sso_lib.models.response.dev.parse.ConditionParameterValueAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;

import o.lC;
import o.lD;
import o.lN;
import o.ll;

/**
 * Reply to a social link request: a status, a message and an optional OAuth token.
 */
public class SocialLinkResponseModel {

	//---------------------------------------------------------------------
	// Members
	//---------------------------------------------------------------------

	@lC(a = ConditionParameterValueAdapter.class)
	@lD(a = "conditionCodeParameter")
	private String mMessage = "";

	@lD(a = "conditionCode")
	private SocialLinkStatus mStatus = SocialLinkStatus.NONE;

	@lD(a = "oAuthToken")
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
		// False for a null or empty token. Since "" is also the starting value, a fallback
		// instance always reports no token.
		return mOAuthToken != null && !mOAuthToken.isEmpty();
	}

	public static SocialLinkResponseModel fromJson(final String json) {
		// Never returns null. Null input or any parse exception yields status NONE, an empty
		// message and no token.
		try {
			final ll deserializer = new ll();
			final Object value = json == null ? null : deserializer.a(new StringReader(json), (Type) SocialLinkResponseModel.class);
			final SocialLinkResponseModel object = (SocialLinkResponseModel) lN.b(SocialLinkResponseModel.class).cast(value);
			if (object != null) {
				return object;
			}
		} catch (Exception e) {}

		return new SocialLinkResponseModel();
	}

}
