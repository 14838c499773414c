package com.lorvidex.sso_lib.models.requests;

/**
 * Master data look-up of the newsletters.
 */
public class MasterDataNewsletterRequestModel extends MasterDataRequestModel {

    public MasterDataNewsletterRequestModel() {
        setMasterDataType(DataType.NEWSLETTERS);
    }
}
