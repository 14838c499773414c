/*
 * Pairs each email lookup result with the code string the server returns. NONE carries an empty
 * code, and Gson converts the type through the named adapter.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;

import com.lorvidex.sso_lib.models.response.dev.parse.EmailAccountStatusAdapter;


@JsonAdapter(EmailAccountStatusAdapter.class)
public enum EmailAccountStatus {
	
	/**
	 * The constants are not in code order: EMAIL_EXISTS holds the 0002 code and
	 * EMAIL_DOES_NOT_EXIST the 0001 code.
	 */
	EMAIL_EXISTS("iCCD_EML_LKUP_0002"),
	EMAIL_DOES_NOT_EXIST("iCCD_EML_LKUP_0001"),
	EMAIL_EXISTS_BLOCKED("iCCD_EML_LKUP_0005"),
	NONE("");
	
	private final String mServerCode;

	private EmailAccountStatus(String serverCode) {
		this.mServerCode = serverCode;
	}

	public final String getServerCode() {
		return mServerCode;
	}

}
