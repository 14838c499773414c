/*
 * Holds condition code parameters read from the JSON key "parameter" and looks values up by name.
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConditionCodeParameters
{
	@SerializedName("parameter")
	List<ConditionCodeParameter> parameters;

	/**
	 * Scans in list order and returns the value of the first entry whose name equals the argument;
	 * a null list or no match gives null.
	 */
	public String getParameterValue(String name)
	{
		if (parameters != null)
			for (ConditionCodeParameter parameter : parameters)
				if (parameter.name.equals(name))
					return parameter.value;
		return null;
	}
}
