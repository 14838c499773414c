/*
 * Pairs each result of linking a social account with the code string the server sends. NONE stands
 * for an empty code, and Gson reads and writes the type through the named adapter.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;

import com.lorvidex.sso_lib.models.response.dev.parse.SocialLinkStatusAdapter;


@JsonAdapter(SocialLinkStatusAdapter.class)
public enum SocialLinkStatus {

	LINK_CREATED("SCV_SCL_LNK_0001"),
	LINK_EXISTS_LINK_APP_ADDED("SCV_SCL_LNK_0002"),
	LINK_EXISTS_NO_UPDATE_REQUIRED("SCV_SCL_LNK_0003"),
	NONE("");

	private final String mServerCode;

	private SocialLinkStatus(String serverCode) {
		this.mServerCode = serverCode;
	}

	public final String getServerCode() {
		return mServerCode;
	}

}
