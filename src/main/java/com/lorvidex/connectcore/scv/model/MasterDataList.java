/*
 * Wraps master data records read from the JSON key "masterDataRecord".
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterDataList
{
	@SerializedName("masterDataRecord")
	List<MasterDataRecord> mMasterDataRecords;

	public List<MasterDataRecord> getMasterDataRecords()
	{
		return mMasterDataRecords;
	}

	/**
	 * Returns the record at index 0, or null when the list is null or empty.
	 */
	public MasterDataRecord getFirstRecord()
	{
		if (mMasterDataRecords != null && !mMasterDataRecords.isEmpty())
			return mMasterDataRecords.get(0);
		return null;
	}
}
