/*
 * Builds the body of an account update call. It holds an action type given at construction plus
 * optional profile, address, newsletter, consent and loyalty fields, all written by Gson under
 * their annotated keys. Most setters return this for chaining; setLoyalty, setSubscriptions and
 * setNewsletterTopics return void. The topic, subscription and consent holders start null and are
 * created on the first add call. The nested NewsletterTopicId and NewsletterTypeId each wrap a
 * list, so each serializes as an object holding an array rather than as a bare array.
 */
package com.lorvidex.connectcore.scv.request;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.lorvidex.connectcore.scv.model.Addresses;
import com.lorvidex.connectcore.scv.model.Consent;
import com.lorvidex.connectcore.scv.model.Consents;
import com.lorvidex.connectcore.scv.model.ConsumerAttributes;
import com.lorvidex.connectcore.scv.model.Loyalty;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class UpdateAccountRequest
        extends BaseRequest {
    /**
     * These are intended values for setEmailFormat. They are plain strings, and the setter stores
     * any string it is given.
     */
    public static final String HTML = "HTML";
    public static final String TEXT = "TEXT";
    /**
     * getWebServiceVersion returns this string.
     */
    protected static final String REQUEST_VERSION = "13.0";
    @SerializedName(value = "actionType") private String mActionType;
    @SerializedName(value = "userName") private String mUserName;
    @SerializedName(value = "email") private String email;
    @SerializedName(value = "dateOfBirth") private String dateOfBirth;
    /**
     * Boxed and written through BooleanAdapter, so an unset value (null) stays distinct from
     * false.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName(value = "minAgeConfirmation") private Boolean minAgeConfirmation;
    @SerializedName(value = "middleName") private String middleName;
    @SerializedName(value = "firstName") private String firstName;
    @SerializedName(value = "lastName") private String lastName;
    /**
     * Both passwords are held as plain Strings and copied as-is into the JSON.
     */
    @SerializedName(value = "oldPassword") private String oldPassword;
    @SerializedName(value = "newPassword") private String newPassword;
    @SerializedName(value = "mobileNumber") private String mobileNumber;
    @SerializedName(value = "landLineNumber") private String landLineNumber;
    @SerializedName(value = "facebookId") private String facebookId;
    @SerializedName(value = "gender") private String mGender;
    /**
     * Height, weight and BBMPin are boxed Integer, so an unset value stays null instead of
     * defaulting to zero.
     */
    @SerializedName(value = "height") private Integer mHeight;
    @SerializedName(value = "weight") private Integer mWeight;
    @SerializedName(value = "consumerAttributes") private ConsumerAttributes consumerAttributes;
    @SerializedName(value = "profileDescription") private String profileDescription;
    @SerializedName(value = "BBMPin") private Integer BBMPin;
    @SerializedName(value = "addresses") private Addresses addresses;
    @SerializedName(value = "newsletterDomain") private String newsletterDomain;
    /**
     * newsletterTopics and subscriptions hold wrapper objects, not lists; the nested classes below
     * set their JSON shape.
     */
    @SerializedName(value = "newsletterTopics") private NewsletterTopicId newsletterTopics;
    @SerializedName(value = "subscriptions") private NewsletterTypeId subscriptions;
    @SerializedName(value = "newsletterLanguage") private String newsletterLanguage;
    @SerializedName(value = "communicationLanguage") private String communicationLanguage;
    @SerializedName(value = "alternateEmail") private String alternateEmail;
    @SerializedName(value = "emailFormat") private String emailFormat;
    @SerializedName(value = "consents") private Consents mConsents;
    /**
     * This field is protected, unlike the others, so subclasses and classes in the package can
     * assign it directly.
     */
    @SerializedName(value = "loyalty") protected Loyalty mLoyalty;

    /**
     * The constructor requires actionType, but setActionType can replace it later.
     */
    public UpdateAccountRequest(String source, String actionType) {
        super(source);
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
        this.mGender = gender;
        return this;
    }

    public Integer getHeight() {
        return mHeight;
    }

    public UpdateAccountRequest setHeight(Integer height) {
        this.mHeight = height;
        return this;
    }

    public Integer getWeight() {
        return mWeight;
    }

    public UpdateAccountRequest setWeight(Integer weight) {
        this.mWeight = weight;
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

    public Integer getBbmPin() {
        return BBMPin;
    }

    public UpdateAccountRequest setBbmPin(Integer bbmPin) {
        this.BBMPin = bbmPin;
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

    public UpdateAccountRequest setConsumerAttributes(ConsumerAttributes consumerAttributes) {
        this.consumerAttributes = consumerAttributes;
        return this;
    }

    public Addresses getAddresses() {
        return addresses;
    }

    public UpdateAccountRequest setAddresses(Addresses addresses) {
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

    public NewsletterTopicId getNewsletterTopics() {
        return newsletterTopics;
    }

    /**
     * Creates the wrapper on first use, then appends. Duplicates are kept:
     * addNewsletterTopic("a").addNewsletterTopic("a") gives
     * {"newsletterTopics":{"topic":["a","a"]}}.
     */
    public UpdateAccountRequest addNewsletterTopic(String topicId) {
        if (newsletterTopics == null) {
            newsletterTopics = new NewsletterTopicId();
        }
        newsletterTopics.add(topicId);
        return this;
    }

    /**
     * Returns the live wrapper, not a copy, so adding through it changes this request. It is null
     * until something is added or set.
     */
    public NewsletterTypeId getSubscriptions() {
        return subscriptions;
    }

    /**
     * Follows the same lazy pattern as addNewsletterTopic. After setSubscriptions(x) with a
     * non-null x, later ids are appended to x itself.
     */
    public UpdateAccountRequest addSubscription(String newsletterTypeId) {
        if (subscriptions == null) {
            subscriptions = new NewsletterTypeId();
        }
        subscriptions.add(newsletterTypeId);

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

    public UpdateAccountRequest setEmailFormat(@EmailFormat String emailFormat) {
        this.emailFormat = emailFormat;
        return this;
    }

    public Consents getConsents() {
        return mConsents;
    }

    /**
     * Shortcut that builds a Consent with true as its second argument; addNegativeConsent passes
     * false. Both route through addConsent(Consent).
     */
    public UpdateAccountRequest addConsent(String consentName) {
        addConsent(new Consent(consentName, true));
        return this;
    }

    public UpdateAccountRequest addNegativeConsent(String consentName) {
        addConsent(new Consent(consentName, false));
        return this;
    }

    /**
     * Creates the Consents holder on first use, then hands the consent to Consents.add; whether
     * repeats are kept depends on that class.
     */
    public UpdateAccountRequest addConsent(Consent consent) {
        if (mConsents == null) {
            mConsents = new Consents();
        }
        mConsents.add(consent);
        return this;
    }

    /**
     * Reports version 13.0 through the BaseRequest hook.
     */
    @Override
    protected String getWebServiceVersion() {
        return REQUEST_VERSION;
    }

    public String getUserName() {
        return mUserName;
    }

    public UpdateAccountRequest setUserName(String userName) {
        mUserName = userName;
        return this;
    }

    public Loyalty getLoyalty() {
        return mLoyalty;
    }

    /**
     * Returns void, like setSubscriptions and setNewsletterTopics, so none of these three can be
     * chained.
     */
    public void setLoyalty(Loyalty loyalty) {
        this.mLoyalty = loyalty;
    }

    /**
     * Replaces the whole wrapper, discarding ids added earlier through addSubscription. Passing
     * null clears it, and the next addSubscription starts a fresh list.
     */
    public void setSubscriptions(
            UpdateAccountRequest.NewsletterTypeId subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * Replaces the whole topic wrapper in the same way, dropping topics added earlier.
     */
    public void setNewsletterTopics(
            UpdateAccountRequest.NewsletterTopicId newsletterTopics) {
        this.newsletterTopics = newsletterTopics;
    }

    /**
     * It has no members and SOURCE retention: it documents the expected values of setEmailFormat
     * without enforcing them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmailFormat {
    }

    /**
     * Wraps the topic list so Gson writes {"topic":[...]}. The list stays null until the first
     * add, and getTopics returns that same list, not a copy.
     */
    public static class NewsletterTopicId {
        @SerializedName(value = "topic") private ArrayList<String> topic;

        public void add(String str) {
            if (topic == null) {
                topic = new ArrayList<String>();
            }
            topic.add(str);
        }

        public ArrayList<String> getTopics() {
            return topic;
        }
    }

    /**
     * Same shape as NewsletterTopicId, under the key newsletterTypeId. For example, add("n1") then
     * add("n2") gives {"newsletterTypeId":["n1","n2"]}, and repeated ids are kept.
     */
    public static class NewsletterTypeId {
        @SerializedName(value = "newsletterTypeId") private ArrayList<String> newsletterTypeId;

        public void add(String id) {
            if (newsletterTypeId == null) {
                newsletterTypeId = new ArrayList<String>();
            }
            newsletterTypeId.add(id);
        }

        public ArrayList<String> getNewsletterTypeId() {
            return newsletterTypeId;
        }
    }
}
