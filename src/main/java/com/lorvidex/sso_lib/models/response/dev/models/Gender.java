/*
 * Maps the gender constants to one-letter server codes, with NONE as the empty code. Gson converts
 * the type through the named adapter.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;

import com.lorvidex.sso_lib.models.response.dev.parse.GenderAdapter;


@JsonAdapter(GenderAdapter.class)
public enum Gender {

	MALE("M"),FEMALE("F"),NONE("");

	private final String mServerCode;
	private Gender(String serverCode) {
		this.mServerCode = serverCode;
	}
	public final String getServerCode() {
		return mServerCode;
	}


}
