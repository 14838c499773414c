/*
 * Extends the email lookup with a mobile number and a loyalty type and member ID, and replaces the
 * mandatory-field rule. Country of site is required, and exactly one identifier must be given: the
 * email, the mobile number or the loyalty pair. Each instance starts with version "10.0", which a
 * later setVersion call overwrites.
 */
package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.scv.common.exception.MandatoryFieldException;

public class GenericLookUpRequestModel extends EmailLookUpRequestModel {

    protected static final String MOBILE_NUMBER = "mobileNumber";
    protected static final String LOYALTY_TYPE = "loyaltyType";
    protected static final String LOYALTY_MEMBER_ID = "loyaltyMemberId";
    //Version is set to 10.0 by default
    {
        // The instance initializer runs once the superclass has been initialised, so the inherited
        // map is ready when the version is stored.
        this.setVersion("10.0");
    }


    public String getMobileNumber(){
        return mAttributes.get(MOBILE_NUMBER);
    }

    public void setMobileNumber(String mobileNumber){
        mAttributes.put(MOBILE_NUMBER,mobileNumber);
    }

    public String getLoyaltyType(){
        return mAttributes.get(LOYALTY_TYPE);
    }

    public void setLoyaltyType(String loyaltyType){
        mAttributes.put(LOYALTY_TYPE,loyaltyType);
    }

    public String getLoyaltyMemberId(){
        return mAttributes.get(LOYALTY_MEMBER_ID);
    }

    public void setLoyaltyMemberId(String value){
        mAttributes.put(LOYALTY_MEMBER_ID,value);
    }

    @Override
    public void checkMandatoryFields() throws MandatoryFieldException {
        //country of site is mandatory
        if (getCountryOfSite() == null || getCountryOfSite().trim().equals("")) throw new MandatoryFieldException("Country of Site");
        int count = 0;
        // The loyalty identifier counts only when both type and member ID are non-empty, so one
        // without the other counts as nothing. These tests use length rather than trim, so a
        // whitespace-only value counts as given. An email plus a mobile number gives count 2 and
        // throws.
        count += (getLoyaltyType() == null || getLoyaltyType().length() == 0 || getLoyaltyMemberId() == null || getLoyaltyMemberId().length() == 0)?0:1;
        count += (getEmail() == null || getEmail().length() ==0)?0:1;
        count += (getMobileNumber() == null || getMobileNumber().length() == 0)?0:1;

        if(count == 0)
            throw new MandatoryFieldException("One of the following input parameters is required: email, mobileNumber and loyalty");
        if(count > 1)
             throw new MandatoryFieldException("Only one of the following params is allowed: email, mobileNUmber and loyalty");
    }
}
