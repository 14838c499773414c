/*
 * Wraps a single MemberLoyalty under the JSON key memberLoyalty, either taking one ready-made or
 * building it from a type and a status code through the second constructor.
 */
package com.lorvidex.connect.model;

import com.google.gson.annotations.SerializedName;

public class Loyalty {
    @SerializedName("memberLoyalty")
    private MemberLoyalty memberLoyalty;

    public Loyalty(MemberLoyalty memberLoyalty) {
        this.memberLoyalty = memberLoyalty;
    }

    public Loyalty(String loyaltyType, String loyaltyMemberStatus) {
        this.memberLoyalty = new MemberLoyalty(loyaltyType, loyaltyMemberStatus);
    }

    public MemberLoyalty getMemberLoyalty() {
        return memberLoyalty;
    }
}
