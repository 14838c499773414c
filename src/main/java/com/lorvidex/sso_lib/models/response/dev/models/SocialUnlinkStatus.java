/*
 * Pairs each result of unlinking a social account with its server code, one for a single
 * application and one for all of them. NONE is empty, and Gson converts the type through the named
 * adapter.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;

import com.lorvidex.sso_lib.models.response.dev.parse.SocialUnlinkStatusAdapter;


@JsonAdapter(SocialUnlinkStatusAdapter.class)
public enum SocialUnlinkStatus {

	UNLINKED_FROM_AN_APPLICATION("SCV_SCL_ULNK_0001"),
	UNLINKED_FROM_ALL_APPLICATIONS("SCV_SCL_ULNK_0002"),
	NONE("");

	private final String mServerCode;

	private SocialUnlinkStatus(String serverCode) {
		this.mServerCode = serverCode;
	}

	public final String getServerCode() {
		return mServerCode;
	}

}
