/*
 * Collects the data for a newsletter subscription: an email plus optional details, a minimum-age
 * confirmation, a newsletter type id and a consent version. createForEmail sets only the email, so
 * the confirmation stays false and the strings stay null until their setters run.
 */
package com.lorvidex.connectcore.actions;

public class SubscribeRequest extends ConnectRequest {
    protected static final String REQUEST_VERSION = "13.0";

    private String mEmail;

    private String mEmailDetails;

    private boolean mMinAgeConfirmation;

    /**
     * This is a primitive int, so an unset type id reads as 0 rather than null.
     */
    private int mNewsletterTypeId;

    private String mConsentVersion;

    /**
     * Factory method that creates a new SubscribeRequest with the given email
     *
     * @param email The email to be used when creating the request
     * @return a new SubscribeRequest instance
     */
    public static SubscribeRequest createForEmail(String email) {
        SubscribeRequest request = new SubscribeRequest();
        request.setEmail(email);
        return request;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getEmailDetails() {
        return mEmailDetails;
    }

    public void setEmailDetails(String emailDetails) {
        mEmailDetails = emailDetails;
    }

    public boolean getMinAgeConfirmation() {
        return mMinAgeConfirmation;
    }

    public void setMinAgeConfirmation(boolean minAgeConfirmation) {
        this.mMinAgeConfirmation = minAgeConfirmation;
    }

    public int getNewsletterTypeId() {
        return mNewsletterTypeId;
    }

    public void setNewsletterTypeId(int newsletterTypeId) {
        mNewsletterTypeId = newsletterTypeId;
    }

    /**
     * Unlike the other setters, this one returns the request, so it can be chained directly after
     * createForEmail.
     */
    public SubscribeRequest setConsentVersion(String consentVersion) {
        mConsentVersion = consentVersion;
        return this;
    }

    public String getConsentVersion() {
        return mConsentVersion;
    }
}
