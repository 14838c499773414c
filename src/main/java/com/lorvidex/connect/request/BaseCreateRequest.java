/*
 * Request bodies for account creation. Gson turns the fields into JSON under their @SerializedName
 * keys. This class adds the profile fields that are shared by the create requests (names, contact
 * details, birth date, gender, email format, loyalty and consents) on top of the token and source
 * kept by BaseRequest. Most setters store their value and return this, so calls can be chained.
 * Consents start out null and are built lazily, either through addConsent or as a whole through
 * setConsents.
 */
package com.lorvidex.connect.request;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import android.support.annotation.StringDef;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.lorvidex.connectcore.scv.model.Consent;
import com.lorvidex.connectcore.scv.model.Consents;
import com.lorvidex.connectcore.scv.model.Loyalty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;


public class BaseCreateRequest extends BaseRequest {

    public static final String TEXT = "TEXT";

    public static final String HTML = "HTML";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TEXT, HTML})
    public @interface EmailFormat {

    }

    public static final String MALE = "M";

    public static final String FEMALE = "F";

    /**
     * This gives the same lint-only limit for "M" or "F", through getGender and setGender.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({MALE, FEMALE})
    public @interface Gender {

    }

    @SerializedName("alternateEmail")
    protected String mAlternateEmail;

    @SerializedName("consents")
    protected Consents mConsents;

    @SerializedName("dateOfBirth")
    protected String mDateOfBirth;

    @SerializedName("email")
    protected String mEmail;

    @SerializedName("emailFormat")
    protected String mEmailFormat;

    @SerializedName("firstName")
    protected String mFirstName;

    @SerializedName("gender")
    protected String mGender;

    @SerializedName("lastName")
    protected String mLastName;

    @SerializedName("loyalty")
    protected Loyalty mLoyalty;

    @SerializedName("middleName")
    protected String mMiddleName;

    /**
     * The value is a boxed Boolean, so it can stay null when it has not been set, which is
     * different from false. Gson writes it through BooleanAdapter instead of its default boolean
     * handling.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("minAgeConfirmation")
    protected Boolean mMinAgeConfirmation;

    @SerializedName("mobileNumber")
    protected String mMobileNumber;

    /**
     * This wraps the identifier as a consent that is granted (true) and adds it through
     * addConsent(Consent).
     */
    public void addConsent(final String identifier) {
        addConsent(new Consent(identifier, true));
    }

    /**
     * This is the same as addConsent(String), but it records the consent as refused (false).
     */
    public void addNegativeConsent(final String identifier) {
        addConsent(new Consent(identifier, false));
    }

    /**
     * The Consents container is created on the first call, so getConsents returns null until a
     * consent is added or setConsents is called. After setConsents, new consents go into the
     * object that was passed in.
     */
    public void addConsent(final Consent consent) {
        if (mConsents == null) {
            mConsents = new Consents();
        }

        mConsents.add(consent);
    }

    public String getEmail() {
        return mEmail;
    }

    /**
     * Setters declared here return BaseCreateRequest. When chaining on a subclass, call the
     * subclass-only setters first, or the chain loses the subtype.
     */
    public BaseCreateRequest setEmail(final String email) {
        mEmail = email;
        return this;
    }

    public Consents getConsents() {
        return mConsents;
    }

    public BaseCreateRequest setConsents(final Consents consents) {
        mConsents = consents;
        return this;
    }

    public String getAlternateEmail() {
        return mAlternateEmail;
    }

    public BaseCreateRequest setAlternateEmail(final String alternateEmail) {
        mAlternateEmail = alternateEmail;
        return this;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public BaseCreateRequest setMobileNumber(final String mobileNumber) {
        mMobileNumber = mobileNumber;
        return this;
    }

    public String getDateOfBirth() {
        return mDateOfBirth;
    }

    public BaseCreateRequest setDateOfBirth(final String dateOfBirth) {
        mDateOfBirth = dateOfBirth;
        return this;
    }

    public Boolean getMinAgeConfirmation() {
        return mMinAgeConfirmation;
    }

    public BaseCreateRequest setMinAgeConfirmation(final Boolean minAgeConfirmation) {
        mMinAgeConfirmation = minAgeConfirmation;
        return this;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public BaseCreateRequest setFirstName(final String firstName) {
        mFirstName = firstName;
        return this;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public BaseCreateRequest setMiddleName(final String middleName) {
        mMiddleName = middleName;
        return this;
    }

    public String getLastName() {
        return mLastName;
    }

    public BaseCreateRequest setLastName(final String lastName) {
        mLastName = lastName;
        return this;
    }

    @Gender
    public String getGender() {
        return mGender;
    }

    public BaseCreateRequest setGender(@Gender final String gender) {
        mGender = gender;
        return this;
    }

    @EmailFormat
    public String getEmailFormat() {
        return mEmailFormat;
    }

    public BaseCreateRequest setEmailFormat(@EmailFormat final String emailFormat) {
        mEmailFormat = emailFormat;
        return this;
    }

    public Loyalty getLoyalty() {
        return mLoyalty;
    }

    public BaseCreateRequest setLoyalty(final Loyalty loyalty) {
        mLoyalty = loyalty;
        return this;
    }

}
