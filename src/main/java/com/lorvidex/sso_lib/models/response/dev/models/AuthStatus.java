/*
 * Pairs each authentication status constant with the code string the server sends. NONE holds an
 * empty code, and Gson reads and writes the type through the adapter named on the enum.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;

import com.lorvidex.sso_lib.models.response.dev.parse.AuthStatusAdapter;


@JsonAdapter(AuthStatusAdapter.class)
public enum AuthStatus {
	AUTHENTICATED("SCV_REST_AUTH_0001"),
	EXT_AUTH_POTENTIAL_SCV_MATCH("SCV_REST_AUTH_0002"),
	EXT_AUTH_NO_SCV_MATCH("SCV_REST_AUTH_0003"),
	NONE("");

	private final String mServerCode;

	private AuthStatus(String serverCode) {
		this.mServerCode = serverCode;
	}

	public final String getServerCode() {
		return mServerCode;
	}

}
