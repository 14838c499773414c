package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Object that describes {@link MemberLoyalty} wrapper
 */
public class Loyalty
{
	/**
	 * Serialized under "memberLoyalty". The two-string constructor builds it from type and status,
	 * which leaves member id and sign-up date null.
	 */
	@SerializedName("memberLoyalty")
	private MemberLoyalty memberLoyalty;

	/**
	 * @param memberLoyalty loyalty data
	 */
	public Loyalty(MemberLoyalty memberLoyalty)
	{
		this.memberLoyalty = memberLoyalty;
	}

	/**
	 * @param type   loyalty type
	 * @param status loyalty status
	 */
	public Loyalty(String type, String status)
	{
		this.memberLoyalty = new MemberLoyalty(type, status);
	}

	public MemberLoyalty getMemberLoyalty()
	{
		return memberLoyalty;
	}
}
