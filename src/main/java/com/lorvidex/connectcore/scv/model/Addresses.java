/*
 * Gson reads the JSON array under "address" into this list.
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Addresses list wrapper
 */
public class Addresses
{
	/**
	 * Starts empty; the second constructor replaces it with the given list reference, null
	 * included.
	 */
	@SerializedName("address")
	private List<Address> addresses = new ArrayList<>();

	public Addresses()
	{
	}

	public Addresses(List<Address> addresses)
	{
		this.addresses = addresses;
	}

	public List<Address> getAddresses()
	{
		return addresses;
	}
}
