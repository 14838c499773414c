/*
 * Describes a lookup request. Unlike the creation requests, it extends BaseRequest directly, so it
 * sends only the source, the version, the legal entity and whichever search keys are set: email,
 * mobile number, loyalty type and loyalty member id.
 */
package com.lorvidex.connectcore.scv.request;

import com.google.gson.annotations.SerializedName;

public class GenericLookUpRequest extends BaseRequest {

    protected static final String REQUEST_VERSION = "13.0";

    @SerializedName("email")
    private String email;

    /**
     * The field name is all lower case, but the JSON key is mobileNumber, the same key
     * BaseCreateRequest uses.
     */
    @SerializedName("mobileNumber")
    private String mobilenumber;

    @SerializedName("legalEntity")
    private String legalEntity;

    @SerializedName("loyaltyType")
    private String loyaltyType;

    @SerializedName("loyaltyMemberId")
    private String loyaltyMemberId;

    /**
     * Takes legalEntity before sourceId, the reverse of the other requests. Both are Strings, so
     * swapped arguments compile without error.
     */
    public GenericLookUpRequest(String legalEntity, String sourceId) {
        super(sourceId);

        this.legalEntity = legalEntity;
    }

    public String getEmail() {
        return this.email;
    }

    public GenericLookUpRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getMobilenumber() {
        return this.mobilenumber;
    }

    public GenericLookUpRequest setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
        return this;
    }

    public String getLegalEntity() {
        return this.legalEntity;
    }

    public GenericLookUpRequest setLegalEntity(String legalEntity) {
        this.legalEntity = legalEntity;
        return this;
    }

    public String getLoyaltyType() {
        return this.loyaltyType;
    }

    public GenericLookUpRequest setLoyaltyType(String loyaltyType) {
        this.loyaltyType = loyaltyType;
        return this;
    }

    public String getLoyaltyMemberId() {
        return this.loyaltyMemberId;
    }

    public GenericLookUpRequest setLoyaltyMemberId(String loyaltyMemberId) {
        this.loyaltyMemberId = loyaltyMemberId;
        return this;
    }

    @Override
    protected String getWebServiceVersion() {
        return REQUEST_VERSION;
    }

}
