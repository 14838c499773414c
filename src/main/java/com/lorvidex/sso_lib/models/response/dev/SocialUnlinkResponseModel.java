/*
 * Parses the reply of a social-account unlink call into a message and a SocialUnlinkStatus. The
 * message is taken from conditionCodeParameter through ConditionParameterValueAdapter, and the
 * status from conditionCode through Gson's default enum mapping. A plain Gson is enough because
 * the only custom handling sits on the field. Absent keys leave the empty message and the NONE
 * status.
 */
package com.lorvidex.sso_lib.models.response.dev;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.models.SocialUnlinkStatus;
import com.lorvidex.sso_lib.models.response.dev.parse.ConditionParameterValueAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;

import com.google.gson.Gson;

public class SocialUnlinkResponseModel {

	//---------------------------------------------------------------------
	// Members
	//---------------------------------------------------------------------

	@JsonAdapter(ConditionParameterValueAdapter.class)
	@SerializedName("conditionCodeParameter")
	private String mMessage = "";

	@SerializedName("conditionCode")
	private SocialUnlinkStatus mStatus = SocialUnlinkStatus.NONE;

	//---------------------------------------------------------------------
	// Getters and Setters
	//---------------------------------------------------------------------

	public String getMessage() {
		return mMessage;
	}

	public SocialUnlinkStatus getStatus() {
		return mStatus;
	}

	//---------------------------------------------------------------------
	// Overrides
	//---------------------------------------------------------------------

	@Override
	public String toString() {
		return "SocialUnlinkResponseModel [message=" + mMessage + ", status=" + mStatus + "]";
	}

	//---------------------------------------------------------------------
	// Public Methods
	//---------------------------------------------------------------------

	public static SocialUnlinkResponseModel fromJson(final String json) {
		try {
			final Gson deserializer = new Gson();
			// Null input skips Gson and gives null, which Class.cast passes through unchanged.
			final Object value = json == null ? null : deserializer.fromJson(new StringReader(json), (Type) SocialUnlinkResponseModel.class);
			final SocialUnlinkResponseModel object = SocialUnlinkResponseModel.class.cast(value);
			if (object != null) {
				return object;
			}
		} catch (Exception e) {}

		// Reached when the result is null or when parsing throws, for example on malformed JSON,
		// so callers never receive null.
		return new SocialUnlinkResponseModel();
	}
}
