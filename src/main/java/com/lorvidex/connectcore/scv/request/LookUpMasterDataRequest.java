/*
 * Describes a master data lookup: a type string plus a Criteria object. Both are fixed at
 * construction because there are no setters, and Gson writes them as masterDataType and criteria.
 */
package com.lorvidex.connectcore.scv.request;

import com.lorvidex.connectcore.scv.model.Criteria;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LookUpMasterDataRequest extends BaseRequest {
    protected static final String REQUEST_VERSION = "13.0";
    /**
     * These are candidate values for masterDataType. The constructor accepts any string, so they
     * are conventions for callers, not checked values.
     */
    public static final String NEWSLETTERS = "Newsletters";
    public static final String CONSENT_VERSION = "ConsentVersion";
    public static final String COUNTRY = "Country";
    @SerializedName(value = "masterDataType") private String mMasterDataType;
    @SerializedName(value = "criteria") private Criteria mCriteria;


    public LookUpMasterDataRequest(String source, @MasterDataType String masterDataType, Criteria criteria) {
        super(source);
        this.mMasterDataType = masterDataType;
        this.mCriteria = criteria;
    }

    @Override
    protected String getWebServiceVersion() {
        return REQUEST_VERSION;
    }

    /**
     * It has no members and SOURCE retention, so it disappears at compile time and only marks the
     * constructor parameter for readers and tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MasterDataType {
    }
}
