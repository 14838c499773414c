/*
 * Gson reads the JSON array "subscription" into this list, which starts empty until filled.
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscriptions list wrapper
 */
public class Subscriptions
{
	@SerializedName("subscription")
	private List<Subscription> subscriptions = new ArrayList<>();

	public List<Subscription> getSubscriptions()
	{
		return subscriptions;
	}
}
