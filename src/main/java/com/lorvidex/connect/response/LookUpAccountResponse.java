/*
 * Holds the full account profile returned by a lookup, which Gson fills from the response body; it
 * is exposed only through getters, with no setters or logic of its own. Besides the inherited
 * condition code and parameters, it covers identity, contact details, consents, addresses,
 * newsletter and loyalty data, and linked applications. Any key missing from the body leaves its
 * field null, so callers must check each value they read. Several keys differ in spelling or case
 * from the request side, and Gson matches them exactly as written.
 */
package com.lorvidex.connect.response;

import com.lorvidex.connect.adapter.BooleanAdapter;
import com.lorvidex.connect.model.Addresses;
import com.lorvidex.connect.model.Categories;
import com.lorvidex.connect.model.Consents;
import com.lorvidex.connect.model.ConsumerAttributes;
import com.lorvidex.connect.model.ListOfApplications;
import com.lorvidex.connect.model.Loyalty;
import com.lorvidex.connect.model.NewsletterTopics;
import com.lorvidex.connect.model.SocialApplications;
import com.lorvidex.connect.model.Subscriptions;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class LookUpAccountResponse extends BaseResponse {

    @SerializedName("euci")
    private String mEuci;
    @SerializedName("email")
    private String mEmail;
    /**
     * The key is dateofBirth with a lower-case o, unlike dateOfBirth in UpdateAccountRequest, so a
     * body using the other spelling leaves this null.
     */
    @SerializedName("dateofBirth")
    private String mDateofBirth;
    @SerializedName("firstName")
    private String mFirstName;
    @SerializedName("middleName")
    private String mMiddleName;
    @SerializedName("lastName")
    private String mLastName;
    /**
     * The key starts with a capital G, and Gson matches names by exact case, so a lower-case
     * gender key would not fill this field.
     */
    @SerializedName("Gender")
    private String mGender;
    /**
     * Height and weight are held as strings here, while UpdateAccountRequest sends them as
     * integers, so a caller that needs a number must parse it.
     */
    @SerializedName("height")
    private String mHeight;
    @SerializedName("weight")
    private String mWeight;
    @SerializedName("userName")
    private String mUserName;
    @SerializedName("mobileNumber")
    private String mMobileNumber;
    @SerializedName("landLineNumber")
    private String mLandLineNumber;
    /**
     * The key here is bbmPin, while the request writes BBMPin.
     */
    @SerializedName("bbmPin")
    private String mBbmPin;
    @SerializedName("profileDescription")
    private String mProfileDescription;
    /**
     * Kept as the raw string from the body; no date parsing happens here.
     */
    @SerializedName("dateLastModified")
    private String mDateLastModified;
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("amf")
    private String mAmf;
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("ecf")
    private String mEcf;
    /**
     * These section types come from com.lorvidex.connect.model, while UpdateAccountRequest uses
     * the connectcore types, so a looked-up ConsumerAttributes or Addresses cannot be passed to
     * the request's setters without conversion.
     */
    @SerializedName("consents")
    private Consents mConsents;
    @SerializedName("consumerAttributes")
    private ConsumerAttributes mConsumerAttributes;
    @SerializedName("signupCountry")
    private String mSignupCountry;
    @SerializedName("emailFormat")
    private String mEmailFormat;
    @SerializedName("consentVersion")
    private String mConsentVersion;
    /**
     * The key is alternameEmail as spelled, and getAlternameEmail returns it; the request side
     * writes alternateEmail.
     */
    @SerializedName("alternameEmail")
    private String mAlternameEmail;
    @SerializedName("addresses")
    private Addresses mAddresses;
    @SerializedName("newsletterTopics")
    private NewsletterTopics mNewsletterTopics;
    @SerializedName("categories")
    private Categories mCategories;
    @SerializedName("subscriptions")
    private Subscriptions mSubscriptions;
    /**
     * The key is loyalty here, unlike loylty in CreateAccountResponse, and the type is Loyalty
     * rather than MemberLoyalty.
     */
    @SerializedName("loyalty")
    private Loyalty mLoyalty;
    @SerializedName("listOfApplications")
    private ListOfApplications mListOfApplications;
    @SerializedName("socialApplications")
    private SocialApplications mSocialApplications;

    public String getEmail() {
        return mEmail;
    }

    public String getEuci() {
        return mEuci;
    }

    public String getDateofBirth() {
        return mDateofBirth;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getGender() {
        return mGender;
    }

    public String getHeight() {
        return mHeight;
    }

    public String getWeight() {
        return mWeight;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public String getLandLineNumber() {
        return mLandLineNumber;
    }

    public String getBbmPin() {
        return mBbmPin;
    }

    public String getProfileDescription() {
        return mProfileDescription;
    }

    public String getDateLastModified() {
        return mDateLastModified;
    }

    public String getAmf() {
        return mAmf;
    }

    public String getEcf() {
        return mEcf;
    }

    public Consents getConsents() {
        return mConsents;
    }

    public ConsumerAttributes getConsumerAttributes() {
        return mConsumerAttributes;
    }

    public String getSignupCountry() {
        return mSignupCountry;
    }

    public String getEmailFormat() {
        return mEmailFormat;
    }

    public String getConsentVersion() {
        return mConsentVersion;
    }

    public String getAlternameEmail() {
        return mAlternameEmail;
    }

    public Addresses getAddresses() {
        return mAddresses;
    }

    public NewsletterTopics getNewsletterTopics() {
        return mNewsletterTopics;
    }

    public Categories getCategories() {
        return mCategories;
    }

    public Subscriptions getSubscriptions() {
        return mSubscriptions;
    }

    public Loyalty getLoyalty() {
        return mLoyalty;
    }

    public ListOfApplications getListOfApplications() {
        return mListOfApplications;
    }

    public SocialApplications getSocialApplications() {
        return mSocialApplications;
    }
}
