/*
 * Holds one asset identifier, read from and written to the JSON key "assetId" by Gson.
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

public class AssetId
{
	@SerializedName("assetId")
	private String mAssetId;

	public String getAssetId()
	{
		return mAssetId;
	}

	public void setAssetId(String assetId)
	{
		mAssetId = assetId;
	}
}
