/*
 * Describes one newsletter subscription: type id, type name, category id and a subscribed flag,
 * each mapped to its JSON key by Gson. Setters return this so calls chain.
 */
package com.lorvidex.connectcore.scv.model;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class Subscription
{
	@SerializedName("newsletterTypeId")
	private String newsletterTypeId;

	@SerializedName("newsletterTypeName")
	private String newsletterTypeName;

	@SerializedName("categoryId")
	private String categoryId;

	/**
	 * Held as a String even though Gson reads and writes it through BooleanAdapter. The getter and
	 * setter pass the string through unchanged.
	 */
	@JsonAdapter(BooleanAdapter.class)
	@SerializedName("subscribedFlag")
	private String subscribedFlag;

	public String getCategoryId()
	{
		return categoryId;
	}

	/**
	 * Assigns the field and returns this, e.g. new
	 * Subscription().setCategoryId(id).setSubscribedFlag(flag) builds the object in one
	 * expression.
	 */
	public Subscription setCategoryId(String categoryId)
	{
		this.categoryId = categoryId;
		return this;
	}

	public String getNewsletterTypeId()
	{
		return newsletterTypeId;
	}

	public Subscription setNewsletterTypeId(String newsletterTypeId)
	{
		this.newsletterTypeId = newsletterTypeId;
		return this;
	}

	public String getSubscribedFlag()
	{
		return subscribedFlag;
	}

	public Subscription setSubscribedFlag(String subscribedFlag)
	{
		this.subscribedFlag = subscribedFlag;
		return this;
	}

	public String getNewsletterTypeName()
	{
		return newsletterTypeName;
	}

	public Subscription setNewsletterTypeName(String newsletterTypeName)
	{
		this.newsletterTypeName = newsletterTypeName;
		return this;
	}
}
