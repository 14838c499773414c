/*
 * Parses a full profile lookup reply: personal and contact details, consents, applications,
 * newsletter topics, subscriptions, addresses, consumer attributes and categories. fromJson builds
 * a GsonBuilder with one list deserializer per exact generic list type plus
 * NullStringToEmptyAdapterFactory, then maps the JSON onto the annotated fields. The two Y/N flags
 * are read by a field-level YesNoBooleanAdapter. Reference fields start as empty strings, empty
 * lists, an empty ApplicationList or Gender.NONE, and the numeric fields start at -1, so an absent
 * key leaves a recognisable default. Getters return the internal lists themselves, so a caller
 * that modifies one changes this object.
 */
package com.lorvidex.sso_lib.models.response.dev;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.models.AddressModel;
import com.lorvidex.sso_lib.models.response.dev.models.ApplicationList;
import com.lorvidex.sso_lib.models.response.dev.models.CategoryModel;
import com.lorvidex.sso_lib.models.response.dev.models.ConsentModel;
import com.lorvidex.sso_lib.models.response.dev.models.ConsumerAttribute;
import com.lorvidex.sso_lib.models.response.dev.models.Gender;
import com.lorvidex.sso_lib.models.response.dev.models.NewsLetterTopicModel;
import com.lorvidex.sso_lib.models.response.dev.models.PhoneModel;
import com.lorvidex.sso_lib.models.response.dev.models.Subscription;
import com.lorvidex.sso_lib.models.response.dev.parse.AddressModelListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.ApplicationListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.CategoryModelListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.ConsentModelListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.ConsumerAttributeListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.NewsLetterTopicModelListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.NullStringToEmptyAdapterFactory;
import com.lorvidex.sso_lib.models.response.dev.parse.PhoneModelListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.SubscriptionListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.YesNoBooleanAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

@SuppressWarnings("all")
public class LookUpResponseModel {

    //---------------------------------------------------------------------
    // Members
    //---------------------------------------------------------------------

    @SerializedName("consentVersion")
    private String mConsentVersion = "";

    @SerializedName("email")
    private String mEmail = "";

    @SerializedName("signupCountry")
    private String mSignUpCountry = "";

    @SerializedName("firstName")
    private String mFirstName = "";

    /**
     * Kept as raw text. No date parsing happens here.
     */
    @SerializedName("dateofBirth")
    private String mDateOfBirth = "";

    @SerializedName("emailFormat")
    private String mEmailFormat = "";

    @SerializedName("alternateEmail")
    private String mAlternateEmail = "";

    /**
     * When amf is absent, the primitive keeps its default false, which looks the same as an
     * explicit no.
     */
    @JsonAdapter(YesNoBooleanAdapter.class)
    @SerializedName("amf")
    private boolean mHasAcceptEmailFlag;

    /**
     * Declared as ArrayList<ConsentModel>, the exact type registered in fromJson, so
     * ConsentModelListDeserializer reads this key. Declaring it as List<ConsentModel> would no
     * longer match that registration.
     */
    @SerializedName("consents")
    private ArrayList<ConsentModel> mConsents = new ArrayList<ConsentModel>();

    @SerializedName("listOfApplications")
    private ApplicationList mListOfApplications = new ApplicationList();

    @SerializedName("newsletterTopics")
    private ArrayList<NewsLetterTopicModel> mListOfNewsletterTopics = new ArrayList<NewsLetterTopicModel>();

    @SerializedName("subscriptions")
    private ArrayList<Subscription> mSubscriptions = new ArrayList<Subscription>();

    @SerializedName("dateLastModified")
    private String mDateLastModified = "";

    @SerializedName("conditionCode")
    private String mConditionCode = "";

    @SerializedName("addresses")
    private ArrayList<AddressModel> mAddresses = new ArrayList<AddressModel>();

    @SerializedName("profileDescription")
    private String mProfileDescription = "";

    @SerializedName("bbmPin")
    private String mBbmPin = "";

    @SerializedName("facebookId")
    private String mFacebookId = "";

    @SerializedName("landLineNumber")
    private String mLandLineNumber = "";

    @SerializedName("mobileNumber")
    private String mMobileNumber = "";

    @SerializedName("userName")
    private String mUserName = "";

    /**
     * No adapter is attached, so Gson's default enum mapping applies. NONE remains only when the
     * gender key is absent.
     */
    @SerializedName("gender")
    private Gender mGender = Gender.NONE;

    /**
     * -1 marks a height absent from the JSON, so callers can tell it apart from a sent 0.
     */
    @SerializedName("height")
    private int mHeight = -1;

    /**
     * -1 when weight is absent, as with height.
     */
    @SerializedName("weight")
    private int mWeight = -1;

    @SerializedName("lastName")
    private String mLastName = "";

    @SerializedName("middleName")
    private String mMiddleName = "";

    /**
     * Read through YesNoBooleanAdapter like amf, and false when ecf is absent.
     */
    @JsonAdapter(YesNoBooleanAdapter.class)
    @SerializedName("ecf")
    private boolean mHasEmailConfirmationFlag;

    @SerializedName("consumerAttributes")
    private ArrayList<ConsumerAttribute> mConsumerAttributes = new ArrayList<ConsumerAttribute>();

    @SerializedName("categories")
    private ArrayList<CategoryModel> mCategories = new ArrayList<CategoryModel>();

    //---------------------------------------------------------------------
    // Getters and Setters
    //---------------------------------------------------------------------

    public String getConsentVersion() {
        return mConsentVersion;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getSignUpCountry() {
        return mSignUpCountry;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getDateOfBirth() {
        return mDateOfBirth;
    }

    public String getEmailFormat() {
        return mEmailFormat;
    }

    public String getAlternateEmail() {
        return mAlternateEmail;
    }

    public boolean hasAcceptEmailFlag() {
        return mHasAcceptEmailFlag;
    }

    public ArrayList<ConsentModel> getConsents() {
        return mConsents;
    }

    /**
     * Exposes the ApplicationList as ArrayList<String>, which compiles only because
     * ApplicationList is such a list.
     */
    public ArrayList<String> getListOfApplications() {
        return mListOfApplications;
    }

    public ArrayList<NewsLetterTopicModel> getNewsLetterTopic() {
        return mListOfNewsletterTopics;
    }

    public ArrayList<Subscription> getSubscriptions() {
        return mSubscriptions;
    }

    public String getDateLastModified() {
        return mDateLastModified;
    }

    public String getConditionCode() {
        return mConditionCode;
    }

    public ArrayList<AddressModel> getAddresses() {
        return mAddresses;
    }

    public String getProfileDescription() {
        return mProfileDescription;
    }

    public String getBBmPin() {
        return mBbmPin;
    }

    public String getFacebookId() {
        return mFacebookId;
    }

    public String getLandLineNumber() {
        return mLandLineNumber;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public String getUserName() {
        return mUserName;
    }

    public Gender getGender() {
        return mGender;
    }

    /**
     * -1 means the height key was not in the JSON.
     */
    public int getHeight() {
        return mHeight;
    }

    public int getWeight() {
        return mWeight;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public boolean hasEmailConfirmationFlag() {
        return mHasEmailConfirmationFlag;
    }

    public ArrayList<ConsumerAttribute> getConsumerAttributes() {
        return mConsumerAttributes;
    }

    public ArrayList<CategoryModel> getCategories() {
        return mCategories;
    }

    //---------------------------------------------------------------------
    // Public Methods
    //---------------------------------------------------------------------

    public static LookUpResponseModel fromJson(final String json) {
        // A new builder, new deserializer instances and a new Gson are made on each call, so no
        // parsing state carries over between calls.
        try {
            final GsonBuilder jdb = new GsonBuilder();

            // Each registration is keyed by a full generic type captured by a TypeToken subclass.
            // ArrayList.class alone would erase the element type and could not tell consent lists
            // from address lists.
            jdb.registerTypeAdapter(new TypeToken<ArrayList<ConsentModel>>() {
            }.getType(), new ConsentModelListDeserializer());

            jdb.registerTypeAdapter(new TypeToken<ApplicationList>() {
            }.getType(), new ApplicationListDeserializer());

            jdb.registerTypeAdapter(new TypeToken<ArrayList<NewsLetterTopicModel>>() {
            }.getType(), new NewsLetterTopicModelListDeserializer());

            jdb.registerTypeAdapter(new TypeToken<ArrayList<Subscription>>() {
            }.getType(), new SubscriptionListDeserializer());

            jdb.registerTypeAdapter(new TypeToken<ArrayList<AddressModel>>() {
            }.getType(), new AddressModelListDeserializer());

            jdb.registerTypeAdapter(new TypeToken<ArrayList<ConsumerAttribute>>() {
            }.getType(), new ConsumerAttributeListDeserializer());

            jdb.registerTypeAdapter(new TypeToken<ArrayList<CategoryModel>>() {
            }.getType(), new CategoryModelListDeserializer());

            jdb.registerTypeAdapter(new TypeToken<ArrayList<PhoneModel>>() {
            }.getType(), new PhoneModelListDeserializer());

            // A factory is offered every type Gson resolves rather than one fixed type, so it can
            // affect any field, including ones inside the nested models.
            jdb.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory());

            final Gson deserializer = jdb.create();

            // Null input bypasses Gson, and Class.cast lets the resulting null through to the
            // fallback.
            final Object value = json == null ? null : deserializer.fromJson(new StringReader(json), (Type) LookUpResponseModel.class);
            final LookUpResponseModel object = LookUpResponseModel.class.cast(value);
            if (object != null) {
                return object;
            }
        } catch (Exception e) {
        }

        // Default instance for null input, null results and any exception thrown while building or
        // parsing.
        return new LookUpResponseModel();
    }

}
