/*
 * Maps a master-data lookup reply. The parsed record list is published under "mMasterDataList",
 * and success is judged from the inherited condition code.
 */
package com.lorvidex.connectcore.scv.response;

import com.lorvidex.connectcore.scv.model.ListOfApplications;
import com.lorvidex.connectcore.scv.model.MasterDataList;
import com.lorvidex.connectcore.scv.model.MasterDataRecord;
import com.lorvidex.injection.InjectValue;
import com.google.gson.annotations.SerializedName;

public class LookUpMasterDataResponse extends BaseResponse {

    @SerializedName("listOfApplications")
    private ListOfApplications mListOfApplications;

    @SerializedName("masterDataType")
    private String mMasterDataType;

    @SerializedName("masterDataList")
    @InjectValue(key = "mMasterDataList")
    private MasterDataList mMasterDataList;

    public ListOfApplications getListOfApplications() {
        return mListOfApplications;
    }

    public String getMasterDataType() {
        return mMasterDataType;
    }

    public MasterDataList getMasterDataList() {
        return mMasterDataList;
    }

    /**
     * Delegates to the list's getFirstRecord, and returns null when the masterDataList key was
     * missing.
     */
    public MasterDataRecord getFirstMasterDataRecord() {
        return mMasterDataList != null ? mMasterDataList.getFirstRecord() : null;
    }

    /**
     * Compares the code against one literal. Any other code, or a null one, gives false.
     */
    @InjectValue(key = "mSuccessfullyFound")
    public boolean isSuccessfullyFound() {
        return "iCCD_LKUP_MD_0001".equals(getConditionCode());
    }

}
