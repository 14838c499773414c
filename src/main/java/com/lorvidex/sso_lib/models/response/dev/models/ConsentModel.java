/*
 * Holds one consent entry read by Gson, with the type and the value each converted by the adapter
 * named on its own field.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.parse.ConsentTypeAdapter;
import com.lorvidex.sso_lib.models.response.dev.parse.YesNoBooleanAdapter;


public class ConsentModel {

	@JsonAdapter(ConsentTypeAdapter.class)
	@SerializedName("consentType") private ConsentType mConsentType = ConsentType.NONE;
	
	@JsonAdapter(YesNoBooleanAdapter.class)
	@SerializedName("consentValue") 	private boolean mConsentValue ;

	/**
	 * Returns true only when the stored flag is set and the type is neither null nor NONE. For
	 * example, a true flag with type NONE gives false.
	 */
	public boolean isConsentValue() {
		if (mConsentValue && mConsentType != null && mConsentType != ConsentType.NONE) {
			return true;
		} else {
			return false;
		}
	}

	public ConsentType getConsentType() {
		return mConsentType;
	}


	@Override
	public String toString() {
		// Prints the raw stored flag, which can differ from isConsentValue when the type is null
		// or NONE.
		return "ConsentModel [consentType=" + mConsentType + ", consentValue=" + mConsentValue + "]";
	}


	
}
