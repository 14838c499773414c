/*
 * Carries one loyalty membership for Gson. Type and status are set by the constructor, while
 * member id and sign-up date have no setters and arrive through deserialization or direct field
 * access. All four are readable through getters.
 */
package com.lorvidex.connect.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.annotations.SerializedName;

public class MemberLoyalty {

    public static final String GLOBAL = "GLOBAL";

    /**
     * The single-letter status codes D, P and F are what travel in loyaltyMemberStatus; the
     * annotation below marks where they belong but enforces nothing.
     */
    public static final String DELETED = "D";
    public static final String PENDING_FOR_APPROVAL = "P";
    public static final String FULL = "F";

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoyaltyMemberStatus {
    }

    @SerializedName("loyaltyType")
    public String loyaltyType;

    @SerializedName("loyaltyMemberStatus")
    public @LoyaltyMemberStatus String loyaltyMemberStatus;

    @SerializedName("loyaltyMemberId")
    public String loyaltyMemberId;

    @SerializedName("loyaltySignUpDate")
    public String loyaltySignUpDate;

    public MemberLoyalty(String loyaltyType, @LoyaltyMemberStatus String loyaltyMemberStatus) {
        this.loyaltyType = loyaltyType;
        this.loyaltyMemberStatus = loyaltyMemberStatus;
    }

    public String getLoyaltyType() {
        return loyaltyType;
    }

    public @LoyaltyMemberStatus
    String getLoyaltyMemberStatus() {
        return loyaltyMemberStatus;
    }

    public String getLoyaltyMemberId() { return loyaltyMemberId; }

    public String getLoyaltySignUpDate() { return loyaltySignUpDate; }
}
