/*
 * Builds the body for a lightweight account. Only the email is required, and it is set by the
 * constructor into the inherited mEmail field, which is written as "email". Newsletter, store,
 * social-login, address and mail options are optional, and each is set on its own. Unlike
 * CreateAccountRequest, this class has no action type, version or password. The setters declared
 * here return void, so they cannot be chained, while the inherited BaseCreateRequest setters still
 * can be.
 */
package com.lorvidex.connect.request;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.lorvidex.connectcore.scv.model.NewsletterTopics;


@SuppressWarnings("unused")
public class CreateLightAccountRequest extends BaseCreateRequest {

    /**
     * Addresses are held as a single string and written as given, not as a structured list.
     */
    @SerializedName("addresses")
    private String mAddresses;

    /**
     * The value is boxed so it can stay null until it is set. Gson writes it through
     * BooleanAdapter.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("amf")
    private Boolean mAmf;

    @SerializedName("communicationLanguage")
    private String mCommunicationLanguage;

    @SerializedName("emailDetails")
    private String mEmailDetails;

    @SerializedName("facebookId")
    private String mFacebookId;

    @SerializedName("newsletterDomain")
    private String mNewsletterDomain;

    @SerializedName("newsletterLanguage")
    private String mNewsletterLanguage;

    /**
     * This is the only structured field in the class and is written as a nested NewsletterTopics
     * object.
     */
    @SerializedName("newsletterTopics")
    private NewsletterTopics mNewsletterTopics;

    @SerializedName("newsletterTypeId")
    private String mNewsletterTypeId;

    /**
     * sendMail is a String here, while DeleteAccountRequest and ResetPasswordRequest use a Boolean
     * through BooleanAdapter. Whatever text the caller passes is what gets written.
     */
    @SerializedName("sendMail")
    private String mSendMail;

    @SerializedName("storeId")
    private String mStoreId;

    @SerializedName("userName")
    private String mUserName;

    public CreateLightAccountRequest(final String email) {
        mEmail = email;
    }

    public String getUserName() {
        return mUserName;
    }

    /**
     * Each setter in this class returns void, so a caller must set these fields as separate
     * statements.
     */
    public void setUserName(final String userName) {
        mUserName = userName;
    }

    public String getFacebookId() {
        return mFacebookId;
    }

    public void setFacebookId(final String facebookId) {
        mFacebookId = facebookId;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(final String storeId) {
        mStoreId = storeId;
    }

    public String getNewsletterTypeId() {
        return mNewsletterTypeId;
    }

    public void setNewsletterTypeId(final String newsletterTypeId) {
        mNewsletterTypeId = newsletterTypeId;
    }

    public String getNewsletterLanguage() {
        return mNewsletterLanguage;
    }

    public void setNewsletterLanguage(final String newsletterLanguage) {
        mNewsletterLanguage = newsletterLanguage;
    }

    public String getNewsletterDomain() {
        return mNewsletterDomain;
    }

    public void setNewsletterDomain(final String newsletterDomain) {
        mNewsletterDomain = newsletterDomain;
    }

    public NewsletterTopics getNewsletterTopics() {
        return mNewsletterTopics;
    }

    public void setNewsletterTopics(final NewsletterTopics newsletterTopics) {
        mNewsletterTopics = newsletterTopics;
    }

    public String getAddresses() {
        return mAddresses;
    }

    public void setAddresses(final String addresses) {
        mAddresses = addresses;
    }

    public String getCommunicationLanguage() {
        return mCommunicationLanguage;
    }

    public void setCommunicationLanguage(final String communicationLAnguage) {
        mCommunicationLanguage = communicationLAnguage;
    }

    public String getSendMail() {
        return mSendMail;
    }

    public void setSendMail(final String sendMail) {
        mSendMail = sendMail;
    }

    public String getEmailDetails() {
        return mEmailDetails;
    }

    public void setEmailDetails(final String emailDetails) {
        mEmailDetails = emailDetails;
    }

    public Boolean getAmf() {
        return mAmf;
    }

    public void setAmf(final Boolean amf) {
        mAmf = amf;
    }

}
