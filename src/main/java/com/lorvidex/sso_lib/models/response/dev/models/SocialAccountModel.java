package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


/**
 * This represents the social source a customer has linked, together with the technical app id for that social source.
 * 
 */

public class SocialAccountModel implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the class shape stays
	 * compatible.
	 */
	private static final long serialVersionUID = 3057574468923298358L;
	@SerializedName("socialSource") private String mSocialSource = "";
	@SerializedName("technicalAppID") private String mTechnicalAppID = "";
	
	/**
	 * The no-arg constructor leaves both fields at "".
	 */
	public SocialAccountModel() {
		
	}
	
	/**
	 * Stores both arguments as given, so null passes through.
	 */
	public SocialAccountModel(String source,String appID) {
		this.mSocialSource = source;
		this.mTechnicalAppID = appID;
	}

	public String getSocialSource() {
		return mSocialSource;
	}

	public String getTechnicalAppID() {
		return mTechnicalAppID;
	}

	@Override
	public String toString() {
		return "SocialAccountModel [socialSource=" + mSocialSource + ", technicalAppID=" + mTechnicalAppID + "]";
	}
	
}
