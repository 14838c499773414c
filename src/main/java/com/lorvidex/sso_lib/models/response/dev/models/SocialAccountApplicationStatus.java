/*
 * Pairs each outcome of looking up a customer's linked social applications with the server code
 * that reports it. NONE has an empty code, and Gson converts the type through the named adapter.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;

import com.lorvidex.sso_lib.models.response.dev.parse.SocialAccountApplicationStatusAdapter;


@JsonAdapter(SocialAccountApplicationStatusAdapter.class)
public enum SocialAccountApplicationStatus {

	LOOKUP_SUCCESSFULL("SCV_SCL_APPS_0001"),
	NO_SOCIAL_APPS_LINKED("SCV_SCL_APPS_0002"),
	INVALID_UCI("SCV_SCL_APPS_0003"),
	INVALID_VERSION("SCV_SCL_APPS_0004"),
	NONE("");

	private final String mServerCode;

	private SocialAccountApplicationStatus(String serverCode) {
		this.mServerCode = serverCode;
	}

	public final String getServerCode() {
		return mServerCode;
	}

}
