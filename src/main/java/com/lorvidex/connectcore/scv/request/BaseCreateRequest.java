/*
 * Holds the profile fields shared by the account and subscription creation requests and maps each
 * one to a JSON key through Gson's SerializedName. Subclasses add their own fields and a version
 * on top of these. Subclass constructors write the protected fields directly, and callers use the
 * chaining setters afterwards. Consents are gathered lazily: the holder stays null until the first
 * addConsent call or an explicit setConsents.
 */
package com.lorvidex.connectcore.scv.request;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.lorvidex.connectcore.scv.model.Consent;
import com.lorvidex.connectcore.scv.model.Consents;
import com.lorvidex.connectcore.scv.model.Loyalty;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseCreateRequest extends BaseRequest {

    /**
     * Intended values for setEmailFormat, whose parameter carries the EmailFormat marker below.
     */
    public static final String HTML = "HTML";
    public static final String TEXT = "TEXT";

    /**
     * Concatenates to the pattern yyyy-MM-dd.
     */
    private static final String DATE_FORMAT = "yyyy" + '-' + "MM" + '-' + "dd";

    @SerializedName("email")
    protected String mEmail;

    @SerializedName("firstName")
    protected String mFirstName;

    @SerializedName("lastName")
    protected String mLastName;

    @SerializedName("dateOfBirth")
    protected String mDateOfBirth;

    @SerializedName("middleName")
    protected String mMiddleName;

    @SerializedName("gender")
    protected String mGender;

    @SerializedName("alternateEmail")
    protected String mAlternateEmail;

    @SerializedName("consents")
    protected Consents mConsents;

    @SerializedName("mobileNumber")
    protected String mMobileNumber;

    /**
     * Goes through BooleanAdapter instead of Gson's built-in Boolean handling; as a boxed Boolean
     * it can also stay null when never set.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("minAgeConfirmation")
    protected Boolean mMinAgeConfirmation;

    @SerializedName("emailFormat")
    protected String mEmailFormat;

    @SerializedName("loyalty")
    protected Loyalty mLoyalty;

    /**
     * sourceId goes straight to BaseRequest, which serializes it under the key source.
     */
    public BaseCreateRequest(String sourceId) {
        super(sourceId);
    }

    /**
     * Shorthand that records the id with a true flag. addNegativeConsent below does the same with
     * false, and both go through addConsent(Consent).
     */
    public void addConsent(String id) {
        this.addConsent(new Consent(id, true));
    }

    public void addNegativeConsent(String id) {
        this.addConsent(new Consent(id, false));
    }

    /**
     * Creates the Consents holder on first use, so a request with no consents keeps the field
     * null. Every later call appends to that same holder, including one passed in through
     * setConsents.
     */
    public void addConsent(Consent consent) {
        if (this.mConsents == null) {
            this.mConsents = new Consents();
        }

        this.mConsents.add(consent);
    }

    public String getEmail() {
        return this.mEmail;
    }

    /**
     * The setters here return this typed as BaseCreateRequest, so a chain that calls one of them
     * can no longer reach subclass-only setters without a cast.
     */
    public BaseCreateRequest setEmail(String email) {
        this.mEmail = email;
        return this;
    }

    public Consents getConsents() {
        return this.mConsents;
    }

    /**
     * Replaces the whole holder, which drops any consents added earlier with addConsent.
     */
    public BaseCreateRequest setConsents(Consents consents) {
        this.mConsents = consents;
        return this;
    }

    public String getAlternateEmail() {
        return this.mAlternateEmail;
    }

    public BaseCreateRequest setAlternateEmail(String alternateEmail) {
        this.mAlternateEmail = alternateEmail;
        return this;
    }

    public String getMobileNumber() {
        return this.mMobileNumber;
    }

    public BaseCreateRequest setMobileNumber(String mobileNumber) {
        this.mMobileNumber = mobileNumber;
        return this;
    }

    public String getDateOfBirth() {
        return this.mDateOfBirth;
    }

    public BaseCreateRequest setDateOfBirth(String dateOfBirth) {
        this.mDateOfBirth = dateOfBirth;
        return this;
    }

    public Boolean getMinAgeConfirmation() {
        return this.mMinAgeConfirmation;
    }

    public BaseCreateRequest setMinAgeConfirmation(Boolean minAgeConfirmation) {
        this.mMinAgeConfirmation = minAgeConfirmation;
        return this;
    }

    public String getFirstName() {
        return this.mFirstName;
    }

    public BaseCreateRequest setFirstName(String firstName) {
        this.mFirstName = firstName;
        return this;
    }

    public String getMiddleName() {
        return this.mMiddleName;
    }

    public BaseCreateRequest setMiddleName(String middleName) {
        this.mMiddleName = middleName;
        return this;
    }

    public String getLastName() {
        return this.mLastName;
    }

    public BaseCreateRequest setLastName(String lastName) {
        this.mLastName = lastName;
        return this;
    }

    public String getGender() {
        return this.mGender;
    }

    public BaseCreateRequest setGender(String gender) {
        this.mGender = gender;
        return this;
    }

    public String getEmailFormat() {
        return this.mEmailFormat;
    }

    public BaseCreateRequest setEmailFormat(@EmailFormat String emailFormat) {
        this.mEmailFormat = emailFormat;
        return this;
    }

    public Loyalty getLoyalty() {
        return this.mLoyalty;
    }

    public BaseCreateRequest setLoyalty(Loyalty loyalty) {
        this.mLoyalty = loyalty;
        return this;
    }

    /**
     * Source-retention marker with no elements, discarded by the compiler; the code here never
     * checks the string against HTML or TEXT.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmailFormat {}
}
