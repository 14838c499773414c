/*
 * Builds name and value Parameter entries under the JSON key "parameter". The constructor starts
 * with an empty list, and addParameter appends and returns this for chaining.
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Criteria
{
	@SerializedName("parameter")
	private List<Parameter> mParameters;

	public Criteria()
	{
		mParameters = new ArrayList<>();
	}

	public Criteria addParameter(String name, String value)
	{
		mParameters.add(new Parameter(name, value));
		return this;
	}
}
