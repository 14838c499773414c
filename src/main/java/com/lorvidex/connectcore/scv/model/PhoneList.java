/*
 * The wrapper's list comes from the JSON array "phone", and each entry carries its own type and
 * number.
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone numbers of an address.
 */
public class PhoneList
{
	/**
	 * Starts as an empty list, so an answer without "phone" reads as no phones.
	 */
	@SerializedName("phone")
	private List<Phone> phones = new ArrayList<>();

	public List<Phone> getPhones()
	{
		return phones;
	}

	public static class Phone
	{
		@SerializedName("phoneType")
		private String phoneType;

		@SerializedName("phoneNumber")
		private String phoneNumber;

		public String getPhoneType()
		{
			return phoneType;
		}

		public String getPhoneNumber()
		{
			return phoneNumber;
		}
	}
}
