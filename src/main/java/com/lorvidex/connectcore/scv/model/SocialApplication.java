package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Social application description
 */
public class SocialApplication
{
	@SerializedName("socialSource")
	public String socialSource;
	@SerializedName("socialSubjectId")
	public String socialSubjectId;
	/**
	 * The JSON key is spelled "technicalAppID".
	 */
	@SerializedName("technicalAppID")
	public String technicalAppID;

	/**
	 * No-argument form for Gson. The two-argument form leaves technicalAppID null.
	 */
	public SocialApplication()
	{
	}

	/**
	 * @param socialSource    - social network source
	 * @param socialSubjectId - social account ID
	 */
	public SocialApplication(String socialSource, String socialSubjectId)
	{
		this.socialSource = socialSource;
		this.socialSubjectId = socialSubjectId;
	}
}
