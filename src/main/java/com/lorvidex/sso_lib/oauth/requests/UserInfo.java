/*
 * Holds a user's profile fields. They start as empty strings, and the setters are package-private
 * except setUsername, so instances are filled in within this package. toString prints every field
 * except the username.
 */
package com.lorvidex.sso_lib.oauth.requests;

public class UserInfo {

	/**
	 * Empty-string defaults keep the getters from returning null until a setter stores a null.
	 */
	private String mFirstName = "";
	private String mLastName = "";
	private String mEmail = "";
	private String mEUCI = "";
	private String mUsername = "";

	private String mFacebookId = "";

	public String getFirstName() {
		return mFirstName;
	}

	void setFirstName(String firstName) {
		this.mFirstName= firstName;
	}

	public String getLastName() {
		return mLastName;
	}

	void setLastName(String lastName) {
		this.mLastName = lastName;
	}

	public String getEmail() {
		return mEmail;
	}

	void setEmail(String email) {
		this.mEmail = email;
	}

	public String getEUCI() {
		return mEUCI;
	}

	void setEUCI(String EUCI) {
		this.mEUCI = EUCI;
	}

	public String getFacebookId() {
		return mFacebookId;
	}

	void setFacebookId(String facebookId) {
		this.mFacebookId = facebookId;
	}

	@Override
	public String toString() {
		return "UserInfo{" + "mFirstName='" + mFirstName + '\''
				+ ", mLastName='" + mLastName + '\'' + ", mEmail='" + mEmail
				+ '\'' + ", mEUCI='" + mEUCI + '\'' + ", mFacebokId='"
				+ mFacebookId + '\'' + '}';
	}

	public void setUsername(String username) {
		mUsername = username;
	}

	public String getUsername() {
		return mUsername;
	}
}
