/*
 * Read-only holder for a customer's email, first name, last name and communication language,
 * filled by Gson from the matching JSON keys. Each field starts empty, so a missing key yields an
 * empty string, and with no setters the values come only from deserialization.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.SerializedName;


public class SCVModel {

	@SerializedName("email") private String mEmail = "";
	@SerializedName("firstName") private String mFirstName = "";
	@SerializedName("lastName") private String mLastName = "";
	@SerializedName("communicationLanguage") private String mCommunicationLanguage = "";
	
	public String getEmail() {
		return mEmail;
	}
	public String getFirstName() {
		return mFirstName;
	}
	public String getLastName() {
		return mLastName;
	}
	public String getCommunicationLanguage() {
		return mCommunicationLanguage;
	}
	
	@Override
	public String toString() {
		return "SCVModel [email=" + mEmail + ", firstName=" + mFirstName + ", lastName=" + mLastName + ", communicationLanguage=" + mCommunicationLanguage
				+ "]";
	}
}
