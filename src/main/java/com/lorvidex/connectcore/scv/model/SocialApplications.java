/*
 * Collects SocialApplication entries under the JSON key "socialApplication".
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Social applications container
 */
public class SocialApplications
{
	@SerializedName("socialApplication")
	List<SocialApplication> socialApps = new ArrayList<>();

	public SocialApplications()
	{
	}

	/**
	 * Adds social app to list
	 */
	public void add(SocialApplication app)
	{
		// Guards against a null list, which the field can hold because it is package-visible and
		// not final.
		if (socialApps == null)
		{
			socialApps = new ArrayList<>();
		}
		socialApps.add(app);
	}

	@SuppressWarnings("unused")
	public boolean isEmpty()
	{
		// Reports empty both when the list is null and when it has no entries.
		return socialApps == null || socialApps.isEmpty();
	}

	public List<SocialApplication> getApps()
	{
		return socialApps;
	}
}
