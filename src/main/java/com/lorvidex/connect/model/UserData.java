/*
 * Holds one user's profile values in private fields behind plain getters and setters. Only the
 * email is supplied by the constructor, and every other field stays null until set. Loyalty and
 * Consents here are the types from the connectcore scv model package, not the same-named classes
 * in this model package. The class also publishes string constants: keys such as email or
 * date_of_birth, gender codes and email format codes, none of which the setters check against.
 */
package com.lorvidex.connect.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.Gson;
import com.lorvidex.connectcore.scv.model.Consents;
import com.lorvidex.connectcore.scv.model.Loyalty;

@SuppressWarnings("SameParameterValue")
public class UserData {

    /**
     * Each key is a snake_case string, and callers must use it verbatim, since this class does
     * nothing to map keys to its fields.
     */
    static public final String ALTERNATE_EMAIL = "alternate_email";
    static public final String DATE_OF_BIRTH = "date_of_birth";
    static public final String EMAIL_FORMAT = "email_format";
    static public final String FIRST_NAME = "first_name";
    static public final String MIDDLE_NAME = "middle_name";
    static public final String GENDER = "gender";
    static public final String LAST_NAME = "last_name";
    static public final String LOYALTY = "loyalty";
    static public final String HEIGHT = "height";
    static public final String WEIGHT = "weight";
    static public final String EMAIL = "email";
    static public final String CONSENTS = "consents";
    static public final String MIN_AGE_CONFIRMATION = "min_age_confirmation";

    // Gender
    public static final String MALE = "M";
    public static final String FEMALE = "F";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Gender {
    }

    // Email format
    public static final String HTML = "HTML";
    public static final String TEXT = "TEXT";

    @Retention(RetentionPolicy.SOURCE)
    public @interface EmailFormat {
    }

    Gson gson;
    static public final String EUCI = "euci";

    /**
     * Only the email is taken at construction, and a null email is stored as given. A fresh Gson
     * instance is made for each UserData.
     */
    public UserData(String email) {
        gson = new Gson();
        this.mEmail = email;
    }


    //region User
    private String mFirstName;
    private String mMiddleName;
    private String mLastName;
    private String mDateOfBirth;
    private String mMobileNumber;
    private String mAlternateEmail;
    private String mEuci;
    private String mGender;
    private String mEmailformat;
    /**
     * Loyalty and Consents are held as the references passed in, so later changes a caller makes
     * to those objects show through the getters.
     */
    private Loyalty mLoyalty;
    private String mEmail;
    /**
     * The boxed Integer and Boolean fields can be null, which separates an unset value from 0 or
     * false.
     */
    private Integer mHeight;
    private Integer mWeight;
    private Boolean mMinAgeConfirmation;
    private Consents mConsents;

    /**
     * Returns whatever the constructor or setEmail stored last.
     */
    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public Consents getConsents() {
        return mConsents;
    }

    public void setConsents(Consents consents) {
        this.mConsents = consents;
    }

    public String getAlternateEmail() {
        return mAlternateEmail;
    }

    public void setAlternateEmail(String alternateEmail) {
        this.mAlternateEmail = alternateEmail;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mMobileNumber = mobileNumber;
    }

    public String getDateOfBirth() {
        return mDateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.mDateOfBirth = dateOfBirth;
    }

    public Boolean getMinAgeConfirmation() {
        return mMinAgeConfirmation;
    }

    public void setMinAgeConfirmation(Boolean minAgeConfirmation) {
        this.mMinAgeConfirmation = minAgeConfirmation;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public void setMiddleName(String middleName) {
        this.mMiddleName = middleName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public String getGender() {
        return mGender;
    }

    /**
     * Stores any string: the MALE and FEMALE constants are not enforced, and the Gender annotation
     * is not applied here.
     */
    public void setGender(String gender) {
        this.mGender = gender;
    }

    public String getEmailformat() {
        return mEmailformat;
    }

    /**
     * Likewise stores any string, not only HTML or TEXT.
     */
    public void setEmailformat(String emailformat) {
        this.mEmailformat = emailformat;
    }

    public Loyalty getLoyalty() {
        return mLoyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.mLoyalty = loyalty;
    }

    public Integer getHeight() {
        return mHeight;
    }

    public void setHeight(Integer height) {
        this.mHeight = height;
    }

    public Integer getWeight() {
        return mWeight;
    }

    public void setWeight(Integer weight) {
        this.mWeight = weight;
    }

    public String getEuci() {
        return this.mEuci;
    }

    /**
     * Stores the value as given, like every other setter in this class.
     */
    public void setEuci(String euci) {
        this.mEuci = euci;
    }

    //endregion

}
