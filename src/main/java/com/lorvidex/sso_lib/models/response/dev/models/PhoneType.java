/*
 * Pairs each phone slot constant with its server code. PhoneModel names the adapter on its field.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

public enum PhoneType {

	PHONE1("Phone1"),
	PHONE2("Phone2"),
	NONE("");
	
	private final String mServerCode;
	private PhoneType(String serverCode) {
		this.mServerCode = serverCode;
	}
	public final String getServerCode() {
		return mServerCode;
	}
}
