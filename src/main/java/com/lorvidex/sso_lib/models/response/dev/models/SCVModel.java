package com.lorvidex.sso_lib.models.response.dev.models;

import o.FieldKey;

/**
 * A read-only model with no setters. All four fields default to "", so their getters never return
 * null before assignment.
 */
public class SCVModel {

	@FieldKey(name = "email") private String mEmail = "";
	@FieldKey(name = "firstName") private String mFirstName = "";
	@FieldKey(name = "lastName") private String mLastName = "";
	@FieldKey(name = "communicationLanguage") private String mCommunicationLanguage = "";
	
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
