/*
 * A name and value string pair mapped to the JSON keys "name" and "value".
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

public class ConditionCodeParameter
{
	@SerializedName("name")
	public String name;
	@SerializedName("value")
	public String value;
}
