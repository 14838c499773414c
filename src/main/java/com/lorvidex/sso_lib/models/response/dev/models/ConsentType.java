/*
 * Pairs each consent flag constant with its three-letter server code. The enum carries no adapter
 * annotation of its own; ConsentModel names one on the field that holds it.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

public enum ConsentType {
	ACCEPT_MAIL_FLAG("AMF"),
	EMAIL_CONFIRMATION_FLAG("ECF"),
	ACCEPT_SMS_FLAG("ASF"),
	SMS_CONFIRMATION_FLAG("SCF"),
	ACCEPT_BBM_FLAG("ABF"),
	BBM_CONFIRMATION_FLAG("BCF"),
	ACCEPT_DIRECT_MAIL_FLAG("ADF"),
	NONE("");
	
	private final String mServerCode;
	private ConsentType(String serverCode) {
		this.mServerCode = serverCode;
	}
	public final String getServerCode() {
		return mServerCode;
	}
}
