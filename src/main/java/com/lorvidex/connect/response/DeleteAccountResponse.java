/*
 * Reports whether an account deletion succeeded by matching the inherited condition code against a
 * single success code; a null code gives false.
 */
package com.lorvidex.connect.response;

import com.lorvidex.connectcore.scv.response.BaseResponse;

public class DeleteAccountResponse extends BaseResponse {

    /** Successfully deleted. */
    private static final String SUCCESSFULLY_DELETED = "iCCD_DEL_ACCT_0001";

    public boolean isSuccess(){
        return SUCCESSFULLY_DELETED.equals(mConditionCode);
    }

}
