package com.lorvidex.sso_lib.models.requests;

/**
 * Master data look-up of the countries.
 */
public class MasterDataCountryRequestModel extends MasterDataRequestModel {

    public MasterDataCountryRequestModel() {
        setMasterDataType(DataType.COUNTRY);
    }
}
