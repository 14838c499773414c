package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Applications named in a master data answer.
 */
public class ListOfApplications
{
	@SerializedName("application")
	private List<String> applications;

	public List<String> getApplications()
	{
		return applications;
	}
}
