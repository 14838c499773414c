package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

/**
 * Newsletter topics list wrapper
 */
public class NewsletterTopics
{
	/**
	 * Starts as an empty LinkedList. getTopics hands out this same list, so changes through it
	 * change the wrapper.
	 */
	@SerializedName("newsletterTopic")
	List<NewsletterTopic> topics = new LinkedList<>();

	/**
	 * Adds topic to {@link #topics}
	 */
	public void add(NewsletterTopic topic)
	{
		topics.add(topic);
	}

	/**
	 * @return {@link #topics}
	 */
	public List<NewsletterTopic> getTopics()
	{
		return topics;
	}
}
