package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Name/value pair of a master data criteria or record.
 */
public class Parameter
{
	@SerializedName("name")
	private String name;

	@SerializedName("value")
	private String value;

	public Parameter(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}
}
