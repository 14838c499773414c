/*
 * A newsletter topic whose id and name Gson reads from the keys "topicId" and "topicName" of the
 * user's data.
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

/**
 * One newsletter topic of a user.
 */
public class NewsletterTopic
{
	@SerializedName("topicId")
	private String topicId;

	@SerializedName("topicName")
	private String topicName;

	public String getTopicId()
	{
		return topicId;
	}

	public String getTopicName()
	{
		return topicName;
	}
}
