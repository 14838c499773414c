/*
 * Collects consumer attributes under the JSON key "consumerAttribute".
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConsumerAttributes
{
	@SerializedName("consumerAttribute")
	public List<ConsumerAttribute> attributes;

	public void add(String name, String value)
	{
		// The list is created on the first add, so it stays null while no attribute has been
		// added.
		if (attributes == null)
			attributes = new ArrayList<>();

		attributes.add(new ConsumerAttribute(name, value));
	}
}
