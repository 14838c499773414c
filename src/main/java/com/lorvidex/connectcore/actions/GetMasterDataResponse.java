/*
 * Holds a reference-data result that Gson maps from the masterDataType, masterDataList and
 * listOfApplications keys. getFirstMasterDataRecord returns null when no list came back instead of
 * dereferencing it. mSuccessfullyFound has no setter in this class.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.scv.model.ListOfApplications;
import com.lorvidex.connectcore.scv.model.MasterDataList;
import com.lorvidex.connectcore.scv.model.MasterDataRecord;
import com.google.gson.annotations.SerializedName;

public class GetMasterDataResponse extends ConnectResponse {

  @SerializedName("masterDataType") private String mMasterDataType;
  @SerializedName("masterDataList") private MasterDataList mMasterDataList;
  @SerializedName("listOfApplications") private ListOfApplications mListOfApplications;
  private boolean mSuccessfullyFound;

  public ListOfApplications getListOfApplications() {
    return mListOfApplications;
  }

  public String getMasterDataType() {
    return mMasterDataType;
  }

  public MasterDataList getMasterDataList() {
    return mMasterDataList;
  }

  public MasterDataRecord getFirstMasterDataRecord() {
    return mMasterDataList != null ? mMasterDataList.getFirstRecord() : null;
  }

  public boolean isSuccessfullyFound() {
    return mSuccessfullyFound;
  }

}
