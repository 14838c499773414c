package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Object that describes loyalty data
 */
public class MemberLoyalty
{
	/**
	 * Source-only marker, so the status value is not checked at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface LoyaltyMemberStatus
	{
	}

	@SerializedName("loyaltyMemberStatus")
	public String loyaltyMemberStatus;

	@SerializedName("loyaltyType")
	public String loyaltyType;

	@SerializedName("loyaltyMemberId")
	public String loyaltyMemberId;

	/**
	 * The sign-up date is kept as the raw JSON string and is not parsed.
	 */
	@SerializedName("loyaltySignUpDate")
	public String loyaltySignUpDate;

	/**
	 * P, F and D are the member status codes.
	 */
	public static final String PENDING_FOR_APPROVAL = "P";
	public static final String FULL = "F";
	public static final String DELETED = "D";
	public static final String GLOBAL = "GLOBAL";

	/**
	 * @param loyaltyType  loyalty type
	 * @param memberStatus loyalty status
	 */
	public MemberLoyalty(String loyaltyType, @LoyaltyMemberStatus String memberStatus)
	{
		// Only type and status are set here. Member id and sign-up date stay null unless they are
		// read from JSON.
		this.loyaltyType = loyaltyType;
		this.loyaltyMemberStatus = memberStatus;
	}

	public String getLoyaltyType()
	{
		return loyaltyType;
	}

	@LoyaltyMemberStatus
	public String getLoyaltyMemberStatus()
	{
		return loyaltyMemberStatus;
	}

	/**
	 * Unique loyalty id.
	 *
	 * @return loyalty member id, may be null
	 */
	public String getLoyaltyMemberId()
	{
		return loyaltyMemberId;
	}

	/**
	 * @return loyalty sign up date
	 */
	public String getLoyaltySignUpDate()
	{
		return loyaltySignUpDate;
	}
}
