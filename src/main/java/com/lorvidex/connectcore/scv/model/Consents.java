/*
 * Holds Consent entries under the JSON key "consent". add appends and returns this, so calls
 * chain, e.g. new Consents().add(a).add(b).
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Consents
{
	@SerializedName("consent")
	public List<Consent> consents = new ArrayList<>();

	public Consents()
	{
	}

	public Consents add(Consent consent)
	{
		consents.add(consent);
		return this;
	}
}
