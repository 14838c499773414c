/*
 * Wraps a list of AssetId entries under the JSON key "assetId"; the list stays null until it is
 * set or deserialized.
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetIds
{
	@SerializedName("assetId")
	private List<AssetId> mAssetIds;

	public List<AssetId> getAssetIds()
	{
		return mAssetIds;
	}

	public void setAssetIds(List<AssetId> assetIds)
	{
		mAssetIds = assetIds;
	}
}
