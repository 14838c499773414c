package com.lorvidex.connect.request;

import com.lorvidex.connect.adapter.BooleanAdapter;
import com.lorvidex.connect.model.NewsletterTopics;

import o.FieldAdapter;
import o.JsonField;

/**
 * Lighter creation request: only email is required. Its setters return void, unlike the chaining
 * setters inherited from BaseCreateRequest. No version or password field is sent.
 */
@SuppressWarnings("unused")
public class CreateLightAccountRequest extends BaseCreateRequest {

    @JsonField(name = "addresses")
    private String mAddresses;

    /**
     * Boxed and adapted like the other flags: null leaves the value unset rather than false.
     */
    @FieldAdapter(adapter = BooleanAdapter.class)
    @JsonField(name = "amf")
    private Boolean mAmf;

    @JsonField(name = "communicationLanguage")
    private String mCommunicationLanguage;

    @JsonField(name = "emailDetails")
    private String mEmailDetails;

    @JsonField(name = "facebookId")
    private String mFacebookId;

    @JsonField(name = "newsletterDomain")
    private String mNewsletterDomain;

    @JsonField(name = "newsletterLanguage")
    private String mNewsletterLanguage;

    @JsonField(name = "newsletterTopics")
    private NewsletterTopics mNewsletterTopics;

    @JsonField(name = "newsletterTypeId")
    private String mNewsletterTypeId;

    /**
     * Held as a plain String here, while DeleteAccountRequest and ResetPasswordRequest send
     * sendMail as an adapted Boolean.
     */
    @JsonField(name = "sendMail")
    private String mSendMail;

    @JsonField(name = "storeId")
    private String mStoreId;

    @JsonField(name = "userName")
    private String mUserName;

    /**
     * Every other field, including the oauth token, stays null until set.
     */
    public CreateLightAccountRequest(final String email) {
        mEmail = email;
    }

    public String getUserName() {
        return mUserName;
    }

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
