/*
 * Carries the body of an account-creation call, which Gson writes as JSON under the
 * @SerializedName keys. The constructor takes the data controller, email and password. Every other
 * value is added afterwards through setters that return this same object, so calls chain, e.g. new
 * CreateAccountCloudRequest(dc, email, pw).setFirstName(f).setLastName(l). Unset String fields
 * stay null, and Gson's default settings leave null fields out of the output.
 */
package com.lorvidex.connectcore.cloud.request;

import com.google.gson.annotations.SerializedName;

public class CreateAccountCloudRequest
{
    @SerializedName("dataController")
    private String mDataController;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("dateOfBirth")
    private String mDateOfBirth;
    @SerializedName("firstName")
    private String mFirstName;
    @SerializedName("lastName")
    private String mLastName;
    /**
     * Primitive boolean, so unlike the String fields it is never null: when no setter is called,
     * Gson still writes false, both here and for parentalConsent.
     */
    @SerializedName("minAgeConfirmation")
    private boolean mMinAgeConfirmation;
    @SerializedName("parentalConsent")
    private boolean mParentalConsent;
    @SerializedName("password")
    private String mPassword;
    /**
     * Held as mMobileNumber but sent under the key phoneNumber, and reached through getPhoneNumber
     * and setPhoneNumber.
     */
    @SerializedName("phoneNumber")
    private String mMobileNumber;
    @SerializedName("socialId")
    private String mSocialId;
    @SerializedName("socialNetworkName")
    private String mSocialNetworkName;
    @SerializedName("sourceId")
    private String mSourceId;

    /**
     * Sets only the three values the create call is built from; the rest start as null or false
     * until a setter runs.
     */
    public CreateAccountCloudRequest(String dataController, String email, String password)
    {
        mDataController = dataController;
        mEmail = email;
        mPassword = password;
    }

    public String getDateOfBirth()
    {
        return mDateOfBirth;
    }

    public CreateAccountCloudRequest setDateOfBirth(String dateOfBirth)
    {
        mDateOfBirth = dateOfBirth;
        return this;
    }

    public String getFirstName()
    {
        return mFirstName;
    }

    public CreateAccountCloudRequest setFirstName(String firstName)
    {
        mFirstName = firstName;
        return this;
    }

    public String getLastName()
    {
        return mLastName;
    }

    public CreateAccountCloudRequest setLastName(String lastName)
    {
        mLastName = lastName;
        return this;
    }

    public boolean ismMinAgeConfirmation()
    {
        return mMinAgeConfirmation;
    }

    public CreateAccountCloudRequest setMinAgeConfirmation(boolean minAgeConfirmation)
    {
        mMinAgeConfirmation = minAgeConfirmation;
        return this;
    }

    public boolean ismParentalConsent()
    {
        return mParentalConsent;
    }

    public CreateAccountCloudRequest setParentalConsent(boolean parentalConsent)
    {
        mParentalConsent = parentalConsent;
        return this;
    }

    public String getPassword()
    {
        return mPassword;
    }

    /**
     * Replaces the password given to the constructor; of the three constructor values it is the
     * only one with a setter.
     */
    public CreateAccountCloudRequest setPassword(String password)
    {
        mPassword = password;
        return this;
    }

    public String getPhoneNumber()
    {
        return mMobileNumber;
    }

    public CreateAccountCloudRequest setPhoneNumber(String phoneNumber)
    {
        mMobileNumber = phoneNumber;
        return this;
    }

    public String getSocialId()
    {
        return mSocialId;
    }

    public CreateAccountCloudRequest setSocialId(String socialId)
    {
        mSocialId = socialId;
        return this;
    }

    public String getSocialNetworkName()
    {
        return mSocialNetworkName;
    }

    public CreateAccountCloudRequest setSocialNetworkName(String socialNetworkName)
    {
        mSocialNetworkName = socialNetworkName;
        return this;
    }

    public String getSourceId()
    {
        return mSourceId;
    }

    public CreateAccountCloudRequest setSourceId(String sourceId)
    {
        mSourceId = sourceId;
        return this;
    }
}
