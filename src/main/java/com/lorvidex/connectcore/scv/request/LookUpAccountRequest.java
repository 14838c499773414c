/*
 * Builds the body of an account lookup call. It holds optional include flags and string filters,
 * which Gson writes to JSON under the keys named in each @SerializedName. Callers construct it
 * with a source, call the setters they need, then pass the object on. Every setter except
 * setContryOfSite returns the same instance, so calls can be chained. The fields only hold values;
 * nothing here checks them or combines them.
 */
package com.lorvidex.connectcore.scv.request;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class LookUpAccountRequest
        extends BaseRequest {
    /**
     * getWebServiceVersion returns this string. Because it is protected, subclasses and classes in
     * the package can also read it.
     */
    protected static final String REQUEST_VERSION = "13.0";

    /**
     * The include flags are boxed Boolean, so each can be true, false, or null when never set.
     * Gson writes each of them through BooleanAdapter instead of its default boolean handling.
     */
    @SerializedName(value = "includePersonalInformation") @JsonAdapter(BooleanAdapter.class) private Boolean mIncludePersonalInformation;
    @SerializedName(value = "includeAddresses") @JsonAdapter(BooleanAdapter.class) private Boolean mIncludeAddresses;
    @SerializedName(value = "includeNewsletterSubscriptions") @JsonAdapter(BooleanAdapter.class) private Boolean mIncludeNewsletterSubscriptions;
    @SerializedName(value = "includeNewsletterTypeSubscriptions") @JsonAdapter(BooleanAdapter.class) private Boolean mIncludeNewsletterTypeSubscriptions;
    @SerializedName(value = "includeSocialApplication") @JsonAdapter(BooleanAdapter.class) private Boolean mIncludeSocialApplication;
    @SerializedName(value = "includeLoyaltyInformation") @JsonAdapter(BooleanAdapter.class) private Boolean mIncludeLoyaltyInformation;
    /**
     * Filter values go out exactly as set: this class checks no format and no case.
     */
    @SerializedName(value = "addressesForCountry") private String mAddressesForCountry;
    @SerializedName(value = "newsletterLanguage") private String mNewsletterLanguage;
    @SerializedName(value = "newsletterDomain") private String mNewsletterDomain;
    @SerializedName(value = "newsletterDomainIsoCode") private String mNewsletterDomainIsoCode;
    /**
     * This addresses entry is a String, unlike the Boolean include flags above it.
     */
    @SerializedName(value = "addresses") private String mAddresses;
    @SerializedName(value = "addressType") private String mAddressType;
    @SerializedName(value = "loyaltyType") private String mLoyaltyType;
    /**
     * Gson takes the key from the annotation, so the JSON name stays countryOfSite whatever the
     * Java field is called.
     */
    @SerializedName(value = "countryOfSite") private String mContryOfSite;

    /**
     * The source goes to BaseRequest unchanged; every field declared here starts out null.
     */
    public LookUpAccountRequest(String source) {
        super(source);
    }

    /**
     * Returns null if the flag was never set, so unboxing it straight to a primitive boolean would
     * throw NullPointerException.
     */
    public Boolean getIncludePersonalInformation() {
        return mIncludePersonalInformation;
    }

    /**
     * Returns this so calls chain, for example new
     * LookUpAccountRequest(src).setIncludePersonalInformation(true).setIncludeAddresses(true).
     */
    public LookUpAccountRequest setIncludePersonalInformation(Boolean includePersonalInformation) {
        mIncludePersonalInformation = includePersonalInformation;
        return this;
    }

    public Boolean getIncludeAddresses() {
        return mIncludeAddresses;
    }

    public LookUpAccountRequest setIncludeAddresses(Boolean includeAddresses) {
        mIncludeAddresses = includeAddresses;
        return this;
    }

    public Boolean getIncludeNewsletterSubscriptions() {
        return mIncludeNewsletterSubscriptions;
    }

    public LookUpAccountRequest setIncludeNewsletterSubscriptions(Boolean includeNewsletterSubscriptions) {
        mIncludeNewsletterSubscriptions = includeNewsletterSubscriptions;
        return this;
    }

    public Boolean getIncludeNewsletterTypeSubscriptions() {
        return mIncludeNewsletterTypeSubscriptions;
    }

    public LookUpAccountRequest setIncludeNewsletterTypeSubscriptions(
            Boolean includeNewsletterTypeSubscriptions) {
        mIncludeNewsletterTypeSubscriptions = includeNewsletterTypeSubscriptions;
        return this;
    }

    public Boolean getIncludeSocialApplication() {
        return mIncludeSocialApplication;
    }

    public LookUpAccountRequest setIncludeSocialApplication(Boolean includeSocialApplication) {
        mIncludeSocialApplication = includeSocialApplication;
        return this;
    }

    public String getAddressesForCountry() {
        return mAddressesForCountry;
    }

    /**
     * Stores the string as given; passing null clears a value set earlier.
     */
    public LookUpAccountRequest setAddressesForCountry(String addressesForCountry) {
        mAddressesForCountry = addressesForCountry;
        return this;
    }

    public String getNewsletterLanguage() {
        return mNewsletterLanguage;
    }

    public LookUpAccountRequest setNewsletterLanguage(String newsletterLanguage) {
        mNewsletterLanguage = newsletterLanguage;
        return this;
    }

    public String getNewsletterDomain() {
        return mNewsletterDomain;
    }

    public LookUpAccountRequest setNewsletterDomain(String newsletterDomain) {
        mNewsletterDomain = newsletterDomain;
        return this;
    }

    public String getAddresses() {
        return mAddresses;
    }

    public LookUpAccountRequest setAddresses(String addresses) {
        mAddresses = addresses;
        return this;
    }

    public String getAddressType() {
        return mAddressType;
    }

    public LookUpAccountRequest setAddressType(String addressType) {
        mAddressType = addressType;
        return this;
    }

    /**
     * Passing null returns the flag to the unset state, which is different from false.
     */
    public LookUpAccountRequest setIncludeLoyaltyInformation(Boolean includeLoyaltyInformation) {
        this.mIncludeLoyaltyInformation = includeLoyaltyInformation;
        return this;
    }

    public Boolean getIncludeLoyaltyInformation() {
        return mIncludeLoyaltyInformation;
    }

    public String getLoyaltyType() {
        return mLoyaltyType;
    }

    public LookUpAccountRequest setLoyaltyType(String loyaltyType) {
        mLoyaltyType = loyaltyType;
        return this;
    }

    public String getNewsletterDomainIsoCode() {
        return mNewsletterDomainIsoCode;
    }

    public LookUpAccountRequest setNewsletterDomainIsoCode(String newsletterDomainIsoCode) {
        mNewsletterDomainIsoCode = newsletterDomainIsoCode;
        return this;
    }

    /**
     * Overrides the BaseRequest hook to report this request's version, 13.0.
     */
    @Override
    protected String getWebServiceVersion() {
        return REQUEST_VERSION;
    }

    public String getContryOfSite() {
        return mContryOfSite;
    }

    /**
     * Returns void, unlike the other setters, so it must be called as a separate statement rather
     * than inside a chain.
     */
    public void setContryOfSite(String contryOfSite) {
        mContryOfSite = contryOfSite;
    }
}
