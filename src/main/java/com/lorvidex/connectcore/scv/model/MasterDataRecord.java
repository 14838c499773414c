package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterDataRecord
{
	/**
	 * Parameter names meant for getParameterValue.
	 */
	public static final String PARAM_CONSENT_LEVEL_1 = "ConsentLevel1";
	public static final String PARAM_CONSENT_LEVEL_2 = "ConsentLevel2";
	public static final String PARAM_CONSENT_LEVEL_3 = "ConsentLevel3";

	@SerializedName("parameter")
	private List<Parameter> mParameters;

	public List<Parameter> getParameters()
	{
		return mParameters;
	}

	/**
	 * Searches parameter with given name and returns its value
	 *
	 * @param name parameter name to search
	 * @return the parameter value, or null if no parameter has that name
	 */
	public String getParameterValue(String name)
	{
		// The first matching name wins, and a missing list yields null.
		if (mParameters != null)
			for (Parameter parameter : mParameters)
				if (parameter.getName().equals(name))
					return parameter.getValue();
		return null;
	}
}
