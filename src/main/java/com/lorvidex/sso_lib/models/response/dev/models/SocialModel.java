/*
 * Read-only profile data from a social source, filled by Gson from the JSON keys on its fields. It
 * also supports Java serialization with a fixed version id.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class SocialModel implements Serializable {

	/**
	 * Keeping this id fixed lets instances serialized earlier still deserialize after compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = -3442714086544555478L;

	@SerializedName("email") private String mEmail = "";
	@SerializedName("firstName") private String mFirstName = "";
	@SerializedName("lastName") private String mLastName = "";
	@SerializedName("socialSource") private String mSocialSource = "";
	@SerializedName("socialSubjectId") private String mSocialSubjectId = "";
	/**
	 * The JSON key is birthdate but the getter is getBirthday. The value stays a raw string with
	 * no date parsing, and it is empty when the key is absent.
	 */
	@SerializedName("birthdate") private String mBirthday = "";
	@SerializedName("language") private String mLanguage = "";


	public String getEmail() {
		return mEmail;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public String getLastName() {
		return mLastName;
	}

	public String getSocialSource() {
		return mSocialSource;
	}

	public String getSocialSubjectId() {
		return mSocialSubjectId;
	}

	public String getBirthday() {
		return mBirthday;
	}

	public String getLanguage() {
		return mLanguage;
	}

	@Override
	public String toString() {
		return "SocialModel [email=" + mEmail + ", firstName=" + mFirstName + ", lastName=" + mLastName + ", socialSource=" + mSocialSource + ", socialSubjectId="
				+ mSocialSubjectId + ", birthday=" + mBirthday + ", language=" + mLanguage + "]";
	}
}
