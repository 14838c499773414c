/*
 * Holds a member's loyalty record as four strings and moves it to and from JSON under the keys
 * below. The type and status setters take enum values and store their names, but fromJson copies
 * whatever strings the JSON holds, so the getters can return text outside either enum. asJson
 * writes the current fields back out under the same keys fromJson reads.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.common.model.Model;
import com.lorvidex.common.interfaces.JSONNable;


import org.json.JSONException;
import org.json.JSONObject;

public class MemberLoyaltyModel extends Model implements JSONNable {

    private static final String TAG = MemberLoyaltyModel.class.getSimpleName();
    /**
     * Only the constant's name reaches the model, through setLoyaltyType; for example, CISNewCard
     * is stored as "CISNewCard".
     */
    public enum LoyaltyType {
        GLOBAL,
        CISNewCard;
    }

    public enum LoyaltyMemberStatus{
        F,
        P,
        D
    }

    private static final String LOYALTY_TYPE            = "loyaltyType";
    private static final String LOYALTY_MEMBER_STATUS   = "loyaltyMemberStatus";
    private static final String LOYALTY_MEMBER_ID       = "loyaltyMemberId";
    private static final String LOYALTY_SIGN_UP_DATE    = "loyaltySignUpDate";

    /**
     * These fields have no initializer, so each stays null until a setter or fromJson fills it.
     */
    private      String mLoyaltyType;
    private      String mLoyaltyMemberStatus;
    private      String mLoyaltyMemberId;
    private      String mLoyaltySignUpDate;

    public String getLoyaltyType() {
        return mLoyaltyType;
    }

    public void setLoyaltyType(LoyaltyType loyaltyType) {
        // Stores the constant's name, so a null argument throws NullPointerException here.
        this.mLoyaltyType = loyaltyType.toString();

    }

    public String getLoyaltyMemberStatus() {
        return mLoyaltyMemberStatus;
    }

    public void setLoyaltyMemberStatus(LoyaltyMemberStatus loyaltyMemberStatus) {
        this.mLoyaltyMemberStatus = loyaltyMemberStatus.toString();
    }

    public String getLoyaltyMemberId() {
        return mLoyaltyMemberId;
    }

    public void setLoyaltyMemberId(String loyaltyMemberId) {
        this.mLoyaltyMemberId = loyaltyMemberId;
    }

    public String getLoyaltySignUpDate() {
        return mLoyaltySignUpDate;
    }

    public void setLoyaltySignUpDate(String loyaltySignUpDate) {
        this.mLoyaltySignUpDate = loyaltySignUpDate;
    }


    @Override
    public void fromJson(String jsonData) {
        try{
            JSONObject jsonObject = new JSONObject(jsonData);
            // A key is copied only when it is present, so a missing key keeps the field's earlier
            // value, and a second call to fromJson merges its object onto the first.
            if(jsonObject.has(LOYALTY_MEMBER_ID))      this.mLoyaltyMemberId      = jsonObject.getString(LOYALTY_MEMBER_ID);
            if(jsonObject.has(LOYALTY_MEMBER_STATUS))  this.mLoyaltyMemberStatus  = jsonObject.getString(LOYALTY_MEMBER_STATUS);
            if(jsonObject.has(LOYALTY_TYPE))           this.mLoyaltyType          = jsonObject.getString(LOYALTY_TYPE);
            if(jsonObject.has(LOYALTY_SIGN_UP_DATE))   this.mLoyaltySignUpDate    = jsonObject.getString(LOYALTY_SIGN_UP_DATE);
        }catch (Exception e) {
            // If parsing fails partway, fields already copied keep their new values, the rest keep
            // their old ones, and nothing reaches the caller.
            String errorMessage = e.getMessage();
        }
    }

    @Override
    public JSONObject asJson() throws JSONException {
        JSONObject json = new JSONObject();
        // org.json drops a key whose value is null, so fields that were never set are left out of
        // the result rather than written as null.
        json.put(LOYALTY_MEMBER_ID, mLoyaltyMemberId);
        json.put(LOYALTY_SIGN_UP_DATE, mLoyaltySignUpDate);
        json.put(LOYALTY_TYPE, mLoyaltyType);
        json.put(LOYALTY_MEMBER_STATUS, mLoyaltyMemberStatus);
        return json;
    }

    @Override
    public String toString() {
        return "MemberLoyaltyModel{" +
                "loyaltyType='" + mLoyaltyType + '\'' +
                ", loyaltyMemberStatus='" + mLoyaltyMemberStatus + '\'' +
                ", loyaltyMemberId='" + mLoyaltyMemberId + '\'' +
                ", loyaltySignUpDate='" + mLoyaltySignUpDate + '\'' +
                '}';
    }

}
