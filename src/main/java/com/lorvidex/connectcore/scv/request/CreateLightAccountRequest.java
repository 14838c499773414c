/*
 * Carries a light account or newsletter sign-up. The constructor takes only the source id and the
 * email; every other field, from user name through newsletter settings to email details, is
 * optional. Unlike the other creation requests, its own setters return void, so they cannot be
 * chained, and it sends no action type. The inherited setters still return BaseCreateRequest.
 */
package com.lorvidex.connectcore.scv.request;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.lorvidex.connectcore.scv.model.NewsletterTopics;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class CreateLightAccountRequest extends BaseCreateRequest {

    protected static final String REQUEST_VERSION = "13.0";

    @SerializedName("userName")
    private String mUserName;

    @SerializedName("facebookId")
    private String mFacebookId;

    /**
     * Serialized through BooleanAdapter; stays null until setAmf is called.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("amf")
    private Boolean mAmf;

    @SerializedName("storeId")
    private String mStoreId;

    /**
     * Kept as a String here, while CreateSubscriptionRequest sends the same key as an int.
     */
    @SerializedName("newsletterTypeId")
    private String mNewsletterTypeId;

    @SerializedName("newsletterLanguage")
    private String mNewsletterLanguage;

    @SerializedName("newsletterDomain")
    private String mNewsletterDomain;

    @SerializedName("newsletterTopics")
    private NewsletterTopics mNewsletterTopics;

    /**
     * A plain string under the addresses key, whereas CreateSubscriptionRequest sends an Addresses
     * object there.
     */
    @SerializedName("addresses")
    private String mAddresses;

    @SerializedName("communicationLanguage")
    private String mCommunicationLanguage;

    /**
     * A String here, while CreateSubscriptionRequest sends sendMail as a Boolean through
     * BooleanAdapter.
     */
    @SerializedName("sendMail")
    private String mSendMail;

    @SerializedName("emailDetails")
    private String mEmailDetails;

    /**
     * The email is written straight to the inherited field; other profile data goes through the
     * inherited setters.
     */
    public CreateLightAccountRequest(String sourceId, String email) {
        super(sourceId);

        this.mEmail = email;
    }

    public String getUserName() {
        return this.mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public String getFacebookId() {
        return this.mFacebookId;
    }

    public void setFacebookId(String facebookId) {
        this.mFacebookId = facebookId;
    }

    public String getStoreId() {
        return this.mStoreId;
    }

    public void setStoreId(String storeId) {
        this.mStoreId = storeId;
    }

    public String getNewsletterTypeId() {
        return this.mNewsletterTypeId;
    }

    public void setNewsletterTypeId(String newsletterTypeId) {
        this.mNewsletterTypeId = newsletterTypeId;
    }

    public String getNewsletterLanguage() {
        return this.mNewsletterLanguage;
    }

    public void setNewsletterLanguage(String newsletterLanguage) {
        this.mNewsletterLanguage = newsletterLanguage;
    }

    public String getNewsletterDomain() {
        return this.mNewsletterDomain;
    }

    public void setNewsletterDomain(String newsletterDomain) {
        this.mNewsletterDomain = newsletterDomain;
    }

    public NewsletterTopics getNewsletterTopics() {
        return this.mNewsletterTopics;
    }

    public void setNewsletterTopics(NewsletterTopics newsletterTopics) {
        this.mNewsletterTopics = newsletterTopics;
    }

    public String getAddresses() {
        return this.mAddresses;
    }

    public void setAddresses(String addresses) {
        this.mAddresses = addresses;
    }

    public String getCommunicationLanguage() {
        return this.mCommunicationLanguage;
    }

    public void setCommunicationLanguage(String communicationLanguage) {
        this.mCommunicationLanguage = communicationLanguage;
    }

    public String getSendMail() {
        return this.mSendMail;
    }

    public void setSendMail(String sendMail) {
        this.mSendMail = sendMail;
    }

    public String getEmailDetails() {
        return this.mEmailDetails;
    }

    public void setEmailDetails(String emailDetails) {
        this.mEmailDetails = emailDetails;
    }

    public Boolean getAmf() {
        return this.mAmf;
    }

    public void setAmf(Boolean amf) {
        this.mAmf = amf;
    }

    /**
     * Sends the same version string as the other creation requests.
     */
    @Override
    protected String getWebServiceVersion() {
        return REQUEST_VERSION;
    }

}
