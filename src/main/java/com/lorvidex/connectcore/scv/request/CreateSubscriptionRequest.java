/*
 * Describes a subscription request, built through one of two factories: createForEuci identifies
 * the person by euci alone, and createForEmail by email alone. Both use the protected constructor,
 * which only passes the source id on. Every other field, including the newsletter, address and
 * asset data, therefore starts unset and is filled in with chaining setters. The inherited setters
 * return BaseCreateRequest, so a chain that mixes them with the setters here must call the
 * subclass setters first or cast.
 */
package com.lorvidex.connectcore.scv.request;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.lorvidex.connectcore.scv.model.Addresses;
import com.lorvidex.connectcore.scv.model.AssetIds;
import com.lorvidex.connectcore.scv.model.NewsletterTopics;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class CreateSubscriptionRequest extends BaseCreateRequest {

    /**
     * Compile-time constant, so it is ready when BaseRequest reads the version during
     * construction.
     */
    protected static final String REQUEST_VERSION = "13.0";

    @SerializedName("userName")
    private String userName;

    @SerializedName("facebookId")
    private String facebookId;

    /**
     * This field and sendMail both go through BooleanAdapter, and both stay null until set.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("amf")
    private Boolean amf;

    @SerializedName("storeId")
    private String storeId;

    /**
     * A primitive int, so it holds 0 until setNewsletterTypeId is called and, unlike the boxed
     * fields, can never be null.
     */
    @SerializedName("newsletterTypeId")
    private int newsletterTypeId;

    /**
     * Set only through setConsentVersion, separately from the inherited consents holder.
     */
    @SerializedName("consentVersion")
    private String consentVersion;

    @SerializedName("newsletterLanguage")
    private String newsletterLanguage;

    @SerializedName("newsletterDomain")
    private String newsletterDomain;

    @SerializedName("newsletterTopics")
    private NewsletterTopics newsletterTopics;

    /**
     * An Addresses object here, not a plain string as in CreateLightAccountRequest.
     */
    @SerializedName("addresses")
    private Addresses addresses;

    @SerializedName("communicationLanguage")
    private String communicationLanguage;

    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("sendMail")
    private Boolean sendMail;

    @SerializedName("emailDetails")
    private String emailDetails;

    @SerializedName("assetIds")
    private AssetIds assetIds;

    @SerializedName("euci")
    private String euci;

    /**
     * Sets only euci and leaves the email null; for example, createForEuci("12", "abc") yields
     * source "12", euci "abc" and no email.
     */
    public static CreateSubscriptionRequest createForEuci(String sourceId, String euci) {
        CreateSubscriptionRequest request = new CreateSubscriptionRequest(sourceId);
        request.euci = euci;

        return request;
    }

    /**
     * Uses the inherited setEmail and discards its return value, since the request is already
     * held; euci stays null.
     */
    public static CreateSubscriptionRequest createForEmail(String sourceId, String email) {
        CreateSubscriptionRequest request = new CreateSubscriptionRequest(sourceId);
        request.setEmail(email);

        return request;
    }

    /**
     * Protected, so outside this package only subclasses can call it; other callers use the two
     * factories.
     */
    protected CreateSubscriptionRequest(String sourceId) {
        super(sourceId);
    }

    public String getUserName() {
        return this.userName;
    }

    public CreateSubscriptionRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getFacebookId() {
        return this.facebookId;
    }

    public CreateSubscriptionRequest setFacebookId(String facebookId) {
        this.facebookId = facebookId;
        return this;
    }

    public Boolean getAmf() {
        return this.amf;
    }

    public CreateSubscriptionRequest setAmf(Boolean amf) {
        this.amf = amf;
        return this;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public CreateSubscriptionRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    /**
     * Returns 0 when no type id has been set.
     */
    public int getNewsletterTypeId() {
        return this.newsletterTypeId;
    }

    public CreateSubscriptionRequest setNewsletterTypeId(int newsletterTypeId) {
        this.newsletterTypeId = newsletterTypeId;
        return this;
    }

    public String getConsentVersion() {
        return consentVersion;
    }

    public CreateSubscriptionRequest setConsentVersion(String consentVersion) {
        this.consentVersion = consentVersion;
        return this;
    }

    public String getNewsletterLanguage() {
        return this.newsletterLanguage;
    }

    public CreateSubscriptionRequest setNewsletterLanguage(String newsletterLanguage) {
        this.newsletterLanguage = newsletterLanguage;
        return this;
    }

    public String getNewsletterDomain() {
        return this.newsletterDomain;
    }

    public  CreateSubscriptionRequest setNewsletterDomain(String newsletterDomain) {
        this.newsletterDomain = newsletterDomain;
        return this;
    }

    public NewsletterTopics getNewsletterTopics() {
        return this.newsletterTopics;
    }

    public CreateSubscriptionRequest setNewsletterTopics(NewsletterTopics newsletterTopics) {
        this.newsletterTopics = newsletterTopics;
        return this;
    }

    public Addresses getAddresses() {
        return this.addresses;
    }

    public CreateSubscriptionRequest setAddresses(Addresses addresses) {
        this.addresses = addresses;
        return this;
    }

    public String getCommunicationLanguage() {
        return this.communicationLanguage;
    }

    public CreateSubscriptionRequest setCommunicationLanguage(String communicationLanguage) {
        this.communicationLanguage = communicationLanguage;
        return this;
    }

    public Boolean getSendMail() {
        return this.sendMail;
    }

    public CreateSubscriptionRequest setSendMail(Boolean sendMail) {
        this.sendMail = sendMail;
        return this;
    }

    public String getEmailDetails() {
        return this.emailDetails;
    }

    public CreateSubscriptionRequest setEmailDetails(String emailDetails) {
        this.emailDetails = emailDetails;
        return this;
    }

    public AssetIds getAssetIds() {
        return this.assetIds;
    }

    public CreateSubscriptionRequest setAssetIds(AssetIds assetIds) {
        this.assetIds = assetIds;
        return this;
    }

    public String getEuci() {
        return this.euci;
    }

    /**
     * Setting euci on an email-built request, or calling setEmail on an euci-built one, sends both
     * identifiers; nothing here prevents that.
     */
    public CreateSubscriptionRequest setEuci(String euci) {
        this.euci = euci;
        return this;
    }

    @Override
    protected String getWebServiceVersion() {
        return REQUEST_VERSION;
    }

}
