/*
 * Builds the body for reading an account's details. The constructor stores the OAuth token and
 * sets the version to REQUEST_VERSION. The caller then turns on what the response should include
 * through the include* flags, and narrows addresses, loyalty and newsletter data with string
 * filters. Each setter declared here returns LookUpAccountRequest, so the whole request can be
 * built in one chain. The inherited setOauthToken and setSource return BaseRequest, so they belong
 * at the end of such a chain.
 */
package com.lorvidex.connect.request;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.connectcore.adapter.BooleanAdapter;


public class LookUpAccountRequest extends BaseRequest {

    @SerializedName("addressType")
    private String mAddressType;

    /**
     * Addresses, address type and country filter are each a plain string, written exactly as the
     * caller passes them.
     */
    @SerializedName("addresses")
    private String mAddresses;

    @SerializedName("addressesForCountry")
    private String mAddressesForCountry;

    /**
     * Each include* flag is a boxed Boolean written through BooleanAdapter. Null means the caller
     * made no choice, which is different from an explicit false.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("includeAddresses")
    private Boolean mIncludeAddresses;

    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("includeLoyaltyInformation")
    private Boolean mIncludeLoyaltyInformation;

    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("includeNewsletterSubscriptions")
    private Boolean mIncludeNewsletterSubscriptions;

    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("includeNewsletterTypeSubscriptions")
    private Boolean mIncludeNewsletterTypeSubscriptions;

    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("includePersonalInformation")
    private Boolean mIncludePersonalInformation;

    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("includeSocialApplication")
    private Boolean mIncludeSocialApplication;

    @SerializedName("loyaltyType")
    private String mLoyaltyType;

    @SerializedName("newsletterDomain")
    private String mNewsletterDomain;

    @SerializedName("newsletterDomainIsoCode")
    private String mNewsletterDomainIsoCode;

    @SerializedName("newsletterLanguage")
    private String mNewsletterLanguage;

    @SerializedName("version")
    private String mVersion;

    /**
     * The version starts as "10.0" (REQUEST_VERSION). CreateAccountRequest uses "11.0" and
     * EmailLookUpRequest uses no default. setVersion can override this value.
     */
    public LookUpAccountRequest(final String oauthToken) {
        mOauthToken = oauthToken;
        mVersion = BaseRequest.REQUEST_VERSION;
    }

    public String getVersion() {
        return mVersion;
    }

    /**
     * This returns LookUpAccountRequest, so it can sit anywhere in a chain, which the inherited
     * BaseRequest setters cannot.
     */
    public LookUpAccountRequest setVersion(final String version) {
        mVersion = version;
        return this;
    }

    public Boolean getIncludePersonalInformation() {
        return mIncludePersonalInformation;
    }

    public LookUpAccountRequest setIncludePersonalInformation(
            final Boolean includePersonalInformation) {
        mIncludePersonalInformation = includePersonalInformation;
        return this;
    }

    public Boolean getIncludeAddresses() {
        return mIncludeAddresses;
    }

    public LookUpAccountRequest setIncludeAddresses(final Boolean includeAddresses) {
        mIncludeAddresses = includeAddresses;
        return this;
    }

    public Boolean getIncludeNewsletterSubscriptions() {
        return mIncludeNewsletterSubscriptions;
    }

    public LookUpAccountRequest setIncludeNewsletterSubscriptions(
            final Boolean includeNewsletterSubscriptions) {
        mIncludeNewsletterSubscriptions = includeNewsletterSubscriptions;
        return this;
    }

    public Boolean getIncludeNewsletterTypeSubscriptions() {
        return mIncludeNewsletterTypeSubscriptions;
    }

    public LookUpAccountRequest setIncludeNewsletterTypeSubscriptions(
            final Boolean includeNewsletterTypeSubscriptions) {
        mIncludeNewsletterTypeSubscriptions = includeNewsletterTypeSubscriptions;
        return this;
    }

    public Boolean getIncludeSocialApplication() {
        return mIncludeSocialApplication;
    }

    public LookUpAccountRequest setIncludeSocialApplication(
            final Boolean includeSocialApplication) {
        mIncludeSocialApplication = includeSocialApplication;
        return this;
    }

    public String getAddressesForCountry() {
        return mAddressesForCountry;
    }

    public LookUpAccountRequest setAddressesForCountry(final String addressesForCountry) {
        mAddressesForCountry = addressesForCountry;
        return this;
    }

    public String getNewsletterLanguage() {
        return mNewsletterLanguage;
    }

    public LookUpAccountRequest setNewsletterLanguage(final String newsletterLanguage) {
        mNewsletterLanguage = newsletterLanguage;
        return this;
    }

    public String getNewsletterDomain() {
        return mNewsletterDomain;
    }

    public LookUpAccountRequest setNewsletterDomain(final String newsletterDomain) {
        mNewsletterDomain = newsletterDomain;
        return this;
    }

    public String getAddresses() {
        return mAddresses;
    }

    public LookUpAccountRequest setAddresses(final String addresses) {
        mAddresses = addresses;
        return this;
    }

    public String getAddressType() {
        return mAddressType;
    }

    public LookUpAccountRequest setAddressType(final String addressType) {
        mAddressType = addressType;
        return this;
    }

    /**
     * This setter comes before its getter, unlike the other pairs in this class. The order changes
     * nothing.
     */
    public LookUpAccountRequest setIncludeLoyaltyInformation(
            final Boolean includeLoyaltyInformation) {
        mIncludeLoyaltyInformation = includeLoyaltyInformation;
        return this;
    }

    public Boolean getIncludeLoyaltyInformation() {
        return mIncludeLoyaltyInformation;
    }

    public String getLoyaltyType() {
        return mLoyaltyType;
    }

    public LookUpAccountRequest setLoyaltyType(final String loyaltyType) {
        mLoyaltyType = loyaltyType;
        return this;
    }

    public String getNewsletterDomainIsoCode() {
        return mNewsletterDomainIsoCode;
    }

    /**
     * The ISO code is a separate field from newsletterDomain, and each is written under its own
     * key.
     */
    public LookUpAccountRequest setNewsletterDomainIsoCode(
            final String newsletterDomainIsoCode) {
        mNewsletterDomainIsoCode = newsletterDomainIsoCode;
        return this;
    }

}
