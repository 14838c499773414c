/*
 * Lists the kinds of address a model can carry, each paired with the text the server uses. NONE
 * has an empty text, and Gson converts the type through the named adapter.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;

import com.lorvidex.sso_lib.models.response.dev.parse.AddressTypeAdapter;


@JsonAdapter(AddressTypeAdapter.class)
public enum AddressType {
	HOME("HOME"),
	BILLING("BILLING"),
	SHIPPING(	"SHIPPING"),
	OTHERS("OTHERS"),
	NONE("");
	
	private final String mServerCode;
	private AddressType(String serverCode) {
		this.mServerCode = serverCode;
	}
	public final String getServerCode() {
		return mServerCode;
	}
	
}
