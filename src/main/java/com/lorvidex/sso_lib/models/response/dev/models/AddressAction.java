/*
 * Pairs each kind of address change with the short code the server uses. Gson reads and writes
 * this type through the adapter class named on the enum.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;

import com.lorvidex.sso_lib.models.response.dev.parse.AddressActionAdapter;


@JsonAdapter(AddressActionAdapter.class)
public enum AddressAction {
	ADD("A"),
	UUPDATE("U"),
	DELETE(	"D"),
	/**
	 * NONE has an empty code and is the starting action of every new AddressModel.
	 */
	NONE("");
	private final String mServerCode;
	private AddressAction(String serverCode) {
		this.mServerCode = serverCode;
	}
	public final String getServerCode() {
		return mServerCode;
	}
	
	
}
