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

import o.FieldAdapter;
import o.FieldKey;

/**
 * Read-only view of a looked-up account. Several keys differ in case or spelling from
 * UpdateAccountRequest's keys (dateofBirth, Gender, bbmPin), so the two classes cannot share key
 * names.
 */
public class LookUpAccountResponse extends BaseResponse {

    @FieldKey(name = "euci")
    private String mEuci;
    @FieldKey(name = "email")
    private String mEmail;
    /**
     * The key is dateofBirth with a lowercase o, and the getter name follows it.
     */
    @FieldKey(name = "dateofBirth")
    private String mDateofBirth;
    @FieldKey(name = "firstName")
    private String mFirstName;
    @FieldKey(name = "middleName")
    private String mMiddleName;
    @FieldKey(name = "lastName")
    private String mLastName;
    /**
     * This key starts with a capital G, unlike the gender key in the request.
     */
    @FieldKey(name = "Gender")
    private String mGender;
    /**
     * Height and weight are strings here, not Integer as in the request. Convert them before
     * passing them to setHeight or setWeight.
     */
    @FieldKey(name = "height")
    private String mHeight;
    @FieldKey(name = "weight")
    private String mWeight;
    @FieldKey(name = "userName")
    private String mUserName;
    @FieldKey(name = "mobileNumber")
    private String mMobileNumber;
    @FieldKey(name = "landLineNumber")
    private String mLandLineNumber;
    @FieldKey(name = "bbmPin")
    private String mBbmPin;
    @FieldKey(name = "profileDescription")
    private String mProfileDescription;
    @FieldKey(name = "dateLastModified")
    private String mDateLastModified;
    /**
     * Passes through BooleanAdapter, yet it is stored and returned as a String. The same holds for
     * ecf below.
     */
    @FieldAdapter(adapter = BooleanAdapter.class)
    @FieldKey(name = "amf")
    private String mAmf;
    @FieldAdapter(adapter = BooleanAdapter.class)
    @FieldKey(name = "ecf")
    private String mEcf;
    @FieldKey(name = "consents")
    private Consents mConsents;
    @FieldKey(name = "consumerAttributes")
    private ConsumerAttributes mConsumerAttributes;
    @FieldKey(name = "signupCountry")
    private String mSignupCountry;
    @FieldKey(name = "emailFormat")
    private String mEmailFormat;
    @FieldKey(name = "consentVersion")
    private String mConsentVersion;
    /**
     * The key and the getter both spell alternameEmail, while the request uses alternateEmail.
     */
    @FieldKey(name = "alternameEmail")
    private String mAlternameEmail;
    @FieldKey(name = "addresses")
    private Addresses mAddresses;
    /**
     * These use the model types NewsletterTopics and Subscriptions, not the request's nested
     * NewsletterTopicId and NewsletterTypeId.
     */
    @FieldKey(name = "newsletterTopics")
    private NewsletterTopics mNewsletterTopics;
    @FieldKey(name = "categories")
    private Categories mCategories;
    @FieldKey(name = "subscriptions")
    private Subscriptions mSubscriptions;
    @FieldKey(name = "loyalty")
    private Loyalty mLoyalty;
    @FieldKey(name = "listOfApplications")
    private ListOfApplications mListOfApplications;
    @FieldKey(name = "socialApplications")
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
