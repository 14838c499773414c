/*
 * One phone entry inside an address's phone list, read by Gson. The type goes through the adapter
 * named on its field, and both fields stay null when their keys are absent.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.parse.PhoneTypeAdapter;


public class PhoneModel {

	@SerializedName("phoneNumber") private String mPhoneNumber;
	
	@JsonAdapter(PhoneTypeAdapter.class)
	@SerializedName("phoneType") private PhoneType mPhoneType;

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
