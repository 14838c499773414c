package com.lorvidex.sso_lib.models.response.dev.models;

import com.lorvidex.sso_lib.models.response.dev.parse.PhoneTypeAdapter;

import o.FieldKey;
import o.ValueAdapter;

public class PhoneModel {

	/**
	 * Both fields start as null, and the type is null rather than NONE when unassigned.
	 */
	@FieldKey(name = "phoneNumber") private String mPhoneNumber;
	
	@ValueAdapter(adapter = PhoneTypeAdapter.class)
	@FieldKey(name = "phoneType") private PhoneType mPhoneType;

	public PhoneType getPhoneType() {
		return mPhoneType;
	}
	public String getPhoneNumber() {
		return mPhoneNumber;
	}

	@Override
	public String toString() {
		return "PhoneModel [phoneNumber=" + mPhoneNumber + ", phoneType=" + mPhoneType + "]";
	}

}
