/*
 * Maps a full account lookup reply into profile fields that Gson fills by their JSON keys, with
 * nested model types for addresses, consents, topics, loyalty and applications. Fields tagged with
 * InjectValue are published under their keys straight from the field, without going through a
 * getter. The untagged fields are reachable only through the plain getters below. Nothing here
 * inspects the inherited condition code or validates any value.
 */
package com.lorvidex.connectcore.scv.response;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.lorvidex.connectcore.scv.model.Addresses;
import com.lorvidex.connectcore.scv.model.Categories;
import com.lorvidex.connectcore.scv.model.Consents;
import com.lorvidex.connectcore.scv.model.ConsumerAttributes;
import com.lorvidex.connectcore.scv.model.ListOfApplications;
import com.lorvidex.connectcore.scv.model.Loyalty;
import com.lorvidex.connectcore.scv.model.NewsletterTopics;
import com.lorvidex.connectcore.scv.model.SocialApplications;
import com.lorvidex.connectcore.scv.model.Subscriptions;
import com.lorvidex.injection.InjectValue;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class LookUpAccountResponse extends BaseResponse {

    /**
     * Published as "userId" rather than under its own name, the same key the other responses use
     * for this id.
     */
    @SerializedName("euci")
    @InjectValue(key = "userId")
    private String mEuci;

    /**
     * The JSON key is "dateofBirth" with a lower-case o, while the injection key is "dateOfBirth".
     * Each spelling has to stay as it is to match its own side.
     */
    @SerializedName("dateofBirth")
    @InjectValue(key = "dateOfBirth")
    private String mDateofBirth;

    @SerializedName("firstName")
    @InjectValue(key = "firstName")
    private String mFirstName;

    /**
     * Has no InjectValue tag, so the middle name is reachable only through getMiddleName.
     */
    @SerializedName("middleName")
    private String mMiddleName;

    @SerializedName("lastName")
    @InjectValue(key = "lastName")
    private String mLastName;

    /**
     * Height and weight are kept as the strings sent; no unit handling or numeric parsing happens
     * here.
     */
    @SerializedName("height")
    @InjectValue(key = "height")
    private String mHeight;

    @SerializedName("gender")
    @InjectValue(key = "gender")
    private String mGender;

    @SerializedName("weight")
    @InjectValue(key = "weight")
    private String mWeight;

    /**
     * The whole ConsumerAttributes object is published as one value under "consumerAttributes".
     */
    @SerializedName("consumerAttributes")
    @InjectValue(key = "consumerAttributes")
    private ConsumerAttributes mConsumerAttributes;

    @SerializedName("userName")
    private String mUserName;

    @SerializedName("signupCountry")
    @InjectValue(key = "signupCountry")
    private String mSignupCountry;

    @SerializedName("emailFormat")
    private String mEmailFormat;

    @SerializedName("mobileNumber")
    @InjectValue(key = "mobileNumber")
    private String mMobileNumber;

    @SerializedName("landLineNumber")
    private String mLandLineNumber;

    @SerializedName("bbmPin")
    private String mBbmPin;

    @SerializedName("profileDescription")
    private String mProfileDescription;

    /**
     * The modification time is kept as the raw string sent; no date parsing is done.
     */
    @SerializedName("dateLastModified")
    private String mDateLastModified;

    @SerializedName("addresses")
    @InjectValue(key = "addresses")
    private Addresses mAddresses;

    /**
     * amf and ecf are parsed through BooleanAdapter and kept boxed, so their getters return null
     * when the key was absent.
     */
    @SerializedName("amf")
    @JsonAdapter(value = BooleanAdapter.class)
    private Boolean mAmf;

    @SerializedName("ecf")
    @JsonAdapter(value = BooleanAdapter.class)
    private Boolean mEcf;

    @SerializedName("consentVersion")
    private String mConsentVersion;

    @SerializedName("alternameEmail")
    private String mAlternameEmail;

    @SerializedName("email")
    @InjectValue(key = "email")
    private String mEmail;

    @SerializedName("consents")
    private Consents mConsents;

    /**
     * Published under the key "newLetterTopics", which is spelled differently from both the field
     * and the JSON key. Consumers must use that exact injection key.
     */
    @SerializedName("newsletterTopics")
    @InjectValue(key = "newLetterTopics")
    private NewsletterTopics mNewsletterTopics;

    @SerializedName("categories")
    private Categories mCategories;

    @SerializedName("subscriptions")
    private Subscriptions mSubscriptions;

    /**
     * The JSON key here is "loylty" while the injection key is "loyalty", so the two names are set
     * independently.
     */
    @SerializedName("loylty")
    @InjectValue(key = "loyalty")
    private Loyalty mLoyalty;

    @SerializedName("listOfApplications")
    private ListOfApplications mListOfApplications;

    @SerializedName("socialApplications")
    @InjectValue(key = "socialApplications")
    private SocialApplications mSocialApplications;

    /**
     * The plain getters return the parsed fields unchanged. Any of them returns null when its key
     * was missing from the reply.
     */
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

    /**
     * Returns the boxed value, so callers have to handle null before unboxing.
     */
    public Boolean getAmf() {
        return mAmf;
    }

    public Boolean getEcf() {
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
