/*
 * Parses the reply listing social applications tied to an account. All three fields carry their
 * own @JsonAdapter, so a plain Gson with no registrations is enough. conditionCodeParameter
 * becomes a single message string, socialApplications becomes a list of SocialAccountModel, and
 * conditionCode becomes a status enum. Absent keys leave the empty message, the empty list and the
 * NONE status.
 */
package com.lorvidex.sso_lib.models.response.dev;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.models.SocialAccountApplicationStatus;
import com.lorvidex.sso_lib.models.response.dev.models.SocialAccountModel;
import com.lorvidex.sso_lib.models.response.dev.parse.ConditionParameterValueAdapter;
import com.lorvidex.sso_lib.models.response.dev.parse.SocialAccountApplicationStatusAdapter;
import com.lorvidex.sso_lib.models.response.dev.parse.SocialAccountModelListAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;

public class SocialAccountApplicationListResponseModel {

	//---------------------------------------------------------------------
	// Members
	//---------------------------------------------------------------------

	@JsonAdapter(ConditionParameterValueAdapter.class)
	@SerializedName("conditionCodeParameter")
	private String mMessage = "";

	/**
	 * Built by SocialAccountModelListAdapter instead of Gson's reflective list handling, because
	 * the field annotation overrides it.
	 */
	@JsonAdapter(SocialAccountModelListAdapter.class)
	@SerializedName("socialApplications")
	private ArrayList<SocialAccountModel> mSocialApplications = new ArrayList<SocialAccountModel>();

	@JsonAdapter(SocialAccountApplicationStatusAdapter.class)
	@SerializedName("conditionCode")
	private SocialAccountApplicationStatus mStatus = SocialAccountApplicationStatus.NONE;

	//---------------------------------------------------------------------
	// Getters and Setters
	//---------------------------------------------------------------------

	public String getMessage() {
		return mMessage;
	}

	public SocialAccountApplicationStatus getStatus() {
		return mStatus;
	}

	public ArrayList<SocialAccountModel> getSocialApplications() {
		return mSocialApplications;
	}

	//---------------------------------------------------------------------
	// Public Methods
	//---------------------------------------------------------------------

	@Override
	public String toString() {
		// The list part prints through ArrayList's toString, which calls each element's own
		// toString.
		return "SocialAccountApplicationListResponseModel [message=" + mMessage + ", socialApplications=" + mSocialApplications + ", status=" + mStatus + "]";
	}

	public static SocialAccountApplicationListResponseModel fromJson(final String json) {
		try {
			final Gson deserializer = new Gson();

			// Null input gives null without calling Gson, and Class.cast returns null for it, so
			// the check below fails and the default is used.
			final Object value = json == null ? null : deserializer.fromJson(new StringReader(json), (Type) SocialAccountApplicationListResponseModel.class);
			final SocialAccountApplicationListResponseModel object = SocialAccountApplicationListResponseModel.class.cast(value);
			if (object != null) {
				return object;
			}
		} catch (Exception e) {}

		// Returned for null input, null results and any parse exception, which the catch discards.
		return new SocialAccountApplicationListResponseModel();
	}
}
