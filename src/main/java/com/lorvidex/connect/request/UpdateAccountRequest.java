/*
 * Builds the JSON body for an account update. Gson produces it from the annotated fields, so each
 * @SerializedName value, not the Java field name, is the key that is sent. Callers create it with
 * a token and an action type, then chain setters and add methods, each of which returns the same
 * instance. Every field starts null, and with Gson's default settings a null field is left out, so
 * only what the caller set appears in the body. The newsletter topics, subscriptions and consents
 * sections are each created on their first add, and later calls append to them.
 */
package com.lorvidex.connect.request;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.lorvidex.connectcore.scv.model.Addresses;
import com.lorvidex.connectcore.scv.model.Consent;
import com.lorvidex.connectcore.scv.model.Consents;
import com.lorvidex.connectcore.scv.model.ConsumerAttributes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;


public class UpdateAccountRequest extends BaseRequest {

    /**
     * Gender codes declared next to setGender; the setter stores whatever string it is given and
     * never checks it against these.
     */
    public static final String MALE = "M";
    public static final String FEMALE = "F";

    /**
     * Format values declared next to setEmailFormat, which also accepts any string without
     * checking.
     */
    public static final String TEXT = "TEXT";
    public static final String HTML = "HTML";

    /**
     * Has no members and is kept only in source, so it is absent at run time and puts no limit on
     * the values a setter accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gender {
    }

    /**
     * Same source-only retention as Gender; it adds no run-time check to setEmailFormat.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmailFormat {
    }

    @SerializedName("actionType")
    private String mActionType;
    @SerializedName("email")
    private String email;
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    /**
     * Read and written through BooleanAdapter instead of Gson's built-in Boolean handling. Because
     * it is a boxed Boolean it can stay null and be left out, whereas a primitive would always be
     * sent as false.
     */
    @SerializedName("minAgeConfirmation")
    @JsonAdapter(BooleanAdapter.class)
    private Boolean minAgeConfirmation;
    @SerializedName("middleName")
    private String middleName;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("gender")
    private String mGender;
    /**
     * Boxed so that an unset height or weight stays null and is omitted, rather than being sent as
     * zero.
     */
    @SerializedName("height")
    private Integer mHeight;
    @SerializedName("weight")
    private Integer mWeight;

    @SerializedName("newPassword")
    private String newPassword;
    @SerializedName("oldPassword")
    private String oldPassword;

    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("landLineNumber")
    private String landLineNumber;
    @SerializedName("facebookId")
    private String facebookId;
    /**
     * Serialized under the key BBMPin with exactly that capitalisation; getBbmPin and setBbbPin
     * read and write this field.
     */
    @SerializedName("BBMPin")
    private String BBMPin;
    @SerializedName("profileDescription")
    private String profileDescription;
    @SerializedName("consumerAttributes")
    private ConsumerAttributes consumerAttributes;
    @SerializedName("addresses")
    private Addresses addresses;
    @SerializedName("newsletterDomain")
    private String newsletterDomain;
    @SerializedName("newsletterLanguage")
    private String newsletterLanguage;
    /**
     * Stays null until addNewsletterTopic is first called, and is then serialized as an object
     * holding a topic array, for example newsletterTopics: {topic: [a, b]}.
     */
    @SerializedName("newsletterTopics")
    private NewsletterTopicId newsletterTopics;
    /**
     * Follows the same lazy pattern; after addSubscription(x) and addSubscription(y) it serializes
     * as subscriptions: {newsletterTypeId: [x, y]}.
     */
    @SerializedName("subscriptions")
    private NewsletterTypeId subscriptions;
    @SerializedName("communicationLanguage")
    private String communicationLanguage;
    @SerializedName("alternateEmail")
    private String alternateEmail;
    @SerializedName("emailFormat")
    private String emailFormat;
    /**
     * Created on the first addConsent or addNegativeConsent call; no setter replaces it.
     */
    @SerializedName("consents")
    private Consents mConsents;
    @SerializedName("userName")
    private String mUserName;

    /**
     * The token goes into the inherited mOauthToken field, not a field declared here, and
     * actionType is stored as given, even if it is null.
     */
    public UpdateAccountRequest(final String oauthToken, final String actionType) {
        super();
        mOauthToken = oauthToken;
        mActionType = actionType;
    }

    public String getActionType() {
        return mActionType;
    }

    public UpdateAccountRequest setActionType(String actionType) {
        mActionType = actionType;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public UpdateAccountRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public UpdateAccountRequest setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
        return this;
    }

    public Boolean getMinAgeConfirmation() {
        return minAgeConfirmation;
    }

    public UpdateAccountRequest setMinAgeConfirmation(Boolean minAgeConfirmation) {
        this.minAgeConfirmation = minAgeConfirmation;
        return this;
    }

    public String getMiddleName() {
        return middleName;
    }

    public UpdateAccountRequest setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public UpdateAccountRequest setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public UpdateAccountRequest setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public UpdateAccountRequest setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public UpdateAccountRequest setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public String getGender() {
        return mGender;
    }

    public UpdateAccountRequest setGender(String gender) {
        mGender = gender;
        return this;
    }

    public Integer getHeight() {
        return mHeight;
    }

    public UpdateAccountRequest setHeight(Integer height) {
        mHeight = height;
        return this;
    }

    public Integer getWeight() {
        return mWeight;
    }

    public UpdateAccountRequest setWeight(Integer weight) {
        mWeight = weight;
        return this;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public UpdateAccountRequest setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public String getLandLineNumber() {
        return landLineNumber;
    }

    public UpdateAccountRequest setLandLineNumber(String landLineNumber) {
        this.landLineNumber = landLineNumber;
        return this;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public UpdateAccountRequest setFacebookId(String facebookId) {
        this.facebookId = facebookId;
        return this;
    }

    public String getBbmPin() {
        return BBMPin;
    }

    public UpdateAccountRequest setBbbPin(String bbmPin) {
        BBMPin = bbmPin;
        return this;
    }

    public String getProfileDescription() {
        return profileDescription;
    }

    public UpdateAccountRequest setProfileDescription(String profileDescription) {
        this.profileDescription = profileDescription;
        return this;
    }

    public ConsumerAttributes getConsumerAttributes() {
        return consumerAttributes;
    }

    public UpdateAccountRequest setConsumerAttributes(final ConsumerAttributes consumerAttributes) {
        this.consumerAttributes = consumerAttributes;
        return this;
    }

    public Addresses getAddresses() {
        return addresses;
    }

    public UpdateAccountRequest setAddresses(final Addresses addresses) {
        this.addresses = addresses;
        return this;
    }

    public String getNewsletterDomain() {
        return newsletterDomain;
    }

    public UpdateAccountRequest setNewsletterDomain(String newsletterDomain) {
        this.newsletterDomain = newsletterDomain;
        return this;
    }

    public String getNewsletterLanguage() {
        return newsletterLanguage;
    }

    public UpdateAccountRequest setNewsletterLanguage(String newsletterLanguage) {
        this.newsletterLanguage = newsletterLanguage;
        return this;
    }

    /**
     * Returns the live wrapper, not a copy, or null if no topic has been added yet.
     */
    public NewsletterTopicId getNewsletterTopics() {
        return newsletterTopics;
    }

    /**
     * Creates the wrapper only on first use, so the key stays out of the JSON when no topic is
     * added. Duplicates and nulls are appended as given: calling addNewsletterTopic("a") twice
     * leaves the topic list as [a, a].
     */
    public UpdateAccountRequest addNewsletterTopic(String newsletterTopic) {
        if(newsletterTopics == null){
            newsletterTopics = new NewsletterTopicId();
        }
        newsletterTopics.add(newsletterTopic);
        return this;
    }

    public NewsletterTypeId getSubscriptions() {
        return subscriptions;
    }

    /**
     * Same lazy creation as addNewsletterTopic, filling the newsletterTypeId list in the order the
     * calls are made.
     */
    public UpdateAccountRequest addSubscription(String subscription) {
        if (subscriptions == null) {
            subscriptions = new NewsletterTypeId();
        }
        subscriptions.add(subscription);
        return this;
    }

    public String getCommunicationLanguage() {
        return communicationLanguage;
    }

    public UpdateAccountRequest setCommunicationLanguage(String communicationLanguage) {
        this.communicationLanguage = communicationLanguage;
        return this;
    }

    public String getAlternateEmail() {
        return alternateEmail;
    }

    public UpdateAccountRequest setAlternateEmail(String alternateEmail) {
        this.alternateEmail = alternateEmail;
        return this;
    }

    public String getEmailFormat() {
        return emailFormat;
    }

    public UpdateAccountRequest setEmailFormat(String emailFormat) {
        this.emailFormat = emailFormat;
        return this;
    }

    public Consents getConsents() {
        return mConsents;
    }

    /**
     * Wraps the preference id in a Consent with true as its second argument and routes it through
     * addConsent(Consent), so the lazy creation lives in one place.
     */
    public UpdateAccountRequest addConsent(final String preferenceId) {
        addConsent(new Consent(preferenceId, true));
        return this;
    }

    /**
     * Same as addConsent(String) except that it passes false; both kinds go into the one Consents
     * object.
     */
    public UpdateAccountRequest addNegativeConsent(final String preferenceId) {
        addConsent(new Consent(preferenceId, false));
        return this;
    }

    /**
     * Creates Consents on first use, then delegates to its add.
     */
    public UpdateAccountRequest addConsent(final Consent consent) {
        if (mConsents == null) {
            mConsents = new Consents();
        }
        mConsents.add(consent);
        return this;
    }

    public String getUserName() {
        return mUserName;
    }

    public UpdateAccountRequest setUserName(String userName) {
        mUserName = userName;
        return this;
    }

    /**
     * Gives the topic list a wrapping object, so the list serializes under the key topic inside
     * newsletterTopics.
     */
    public static class NewsletterTopicId {
        @SerializedName("topic")
        private ArrayList<String> topic;

        /**
         * Creates the list on the first add; a wrapper that has never been added to serializes
         * with no topic key.
         */
        public void add(String topic) {
            if (this.topic == null) {
                this.topic = new ArrayList<String>();
            }
            this.topic.add(topic);
        }

        /**
         * Returns the internal list itself, or null before the first add, so changes made through
         * it change what gets serialized.
         */
        public ArrayList<String> getTopics() {
            return topic;
        }
    }

    /**
     * Wraps the subscription ids so that they serialize under newsletterTypeId inside
     * subscriptions.
     */
    public static class NewsletterTypeId {
        @SerializedName("newsletterTypeId")
        private ArrayList<String> newsletterTypeId;

        public void add(String newsletterId) {
            if (this.newsletterTypeId == null) {
                this.newsletterTypeId = new ArrayList<String>();
            }
            this.newsletterTypeId.add(newsletterId);
        }

        /**
         * Like getTopics, returns the live list, or null before the first add.
         */
        public ArrayList<String> getNewsletterTypeId() {
            return newsletterTypeId;
        }
    }
}
