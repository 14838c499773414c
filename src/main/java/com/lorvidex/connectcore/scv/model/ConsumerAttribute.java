/*
 * A name and value string pair, serialized under "attributeName" and "attributeValue"; the
 * constructor sets both.
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

public class ConsumerAttribute
{
	@SerializedName("attributeName")
	public String name;

	@SerializedName("attributeValue")
	public String value;

	public ConsumerAttribute(String name, String value)
	{
		this.name = name;
		this.value = value;
	}
}
