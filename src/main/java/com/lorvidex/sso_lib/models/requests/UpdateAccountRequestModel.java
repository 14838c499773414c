package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.scv.common.exception.MandatoryFieldException;
import com.lorvidex.scv.common.exception.WrongDateFormatException;
import com.lorvidex.scv.common.exception.WrongEmailFormatException;
import com.lorvidex.sso_lib.models.AddressModel;
import com.lorvidex.sso_lib.models.ConsumerAttributeModel;
import com.lorvidex.sso_lib.models.LoyaltyModel;
import com.lorvidex.sso_lib.utils.Util;

import java.util.ArrayList;

import com.lorvidex.sso_lib.models.ConsentModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class holds all the registration parameters that will be send in the update account method.
 * <ul>
 * <li>Newsletter Domain</li>
 * <li>Newsletter Language</li>
 * <li>New Password</li>
 * <li>Old Password</li>
 * <li>User email</li>
 * <li>Date of Birth</li>
 * <li>Height</li>
 * <li>Weight</li>
 * <li>Country of Site</li>
 * <li>Application</li>
 * <li>User name</li>
 * </ul>
 * <p/>
 */
public class UpdateAccountRequestModel extends AccountRequestModel {

    /**
     * Use ACTION_TYPE to identify the attribute actionType string
     */
    private static final String ACTION_TYPE = "actionType";

    /**
     * Use OLD_PASSWORD to identify the attribute oldPassword string
     */
    private static final String OLD_PASSWORD = "oldPassword";

    /**
     * Use NEW_PASSWORD to identify the attribute newPassword string
     */
    private static final String NEW_PASSWORD = "newPassword";

    /**
     * Use HEIGHT to identify the attribute height int
     */
    private static final String HEIGHT = "height";

    /**
     * Use WEIGHT to identify the attribute weight int
     */
    private static final String WEIGHT = "weight";

    /**
     * Use USERNAME to identify the attribute username string
     */
    private static final String USERNAME = "userName";

    /**
     * Use MOBILE_NUMBER to identify the attribute mobileNumber string
     */
    private static final String MOBILE_NUMBER = "mobileNumber";

    /**
     * Use LANDLINE_NUMBER to identify the attribute landLineNumber string
     */
    private static final String LANDLINE_NUMBER = "landLineNumber";

    /**
     * Use FACEBOOK_ID to identify the attribute facebookId string
     */
    private static final String FACEBOOK_ID = "facebookId";

    /**
     * Use BBMPIN to identify the attribute BBMPin string
     */
    private static final String BBMPIN = "BBMPin";

    /**
     * Use PROFILE_DESCRIPTION to identify the attribute profileDescription string
     */
    private static final String PROFILE_DESCRIPTION = "profileDescription";

    /**
     * Use NEWSLETTER_DOMAIN to identify the attribute newsletterDomain string
     */
    private static final String NEWSLETTER_DOMAIN = "newsletterDomain";

    /**
     * Use NEWSLETTER_LANGUAGE to identify the attribute newsletterLanguage string
     */
    private static final String NEWSLETTER_LANGUAGE = "newsletterLanguage";

    /**
     * Use COMMUNICATION_LANGUAGE to identify the attribute communicationLanguage string
     */
    private static final String COMMUNICATION_LANGUAGE = "communicationLanguage";

    /**
     * Use NEWSLETTER_TOPICS to identify the attribute newsletterTopics string
     */
    private static final String NEWSLETTER_TOPICS = "newsletterTopics";

    /**
     * Use SUBSCRIPTIONS to identify the attribute subscription string
     */
    private static final String SUBSCRIPTIONS = "subscriptions";

    /**
     * Use NEWSLETTER_TYPE_ID to identify the attribute newsletterTypeId string
     */
    private static final String NEWSLETTER_TYPE_ID = "newsletterTypeId";

    /**
     * Use LOYALTY to identify the attribute loyalty string
     */
    private static final String LOYALTY = "loyalty";

    /**
     * Use CONSUMER_ATTRIBUTE to identify the attribute consumerAttribute string
     */
    private static final String CONSUMER_ATTRIBUTE = "consumerAttribute";

    /**
     * Use CONSUMER_ATTRIBUTES to identify the attribute consumerAttributes string
     */
    private static final String CONSUMER_ATTRIBUTES = "consumerAttributes";

    /**
     * Use ADDRESS to identify the attribute address string
     */
    private static final String ADDRESS = "address";

    /**
     * Use ADDRESSES to identify the attribute addresses string
     */
    private static final String ADDRESSES = "addresses";

    /**
     * The format the date of birth is validated against.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * The personal height declared by the user.
     */
    private Integer height;

    /**
     * The personal weight declared by the user.
     */
    private Integer weight;

    /**
     * The personal newsletter topics declared by the user.
     */
    private ArrayList<String> newsletterTopics;

    /**
     * The personal newsletter type id declared by the user.
     */
    private ArrayList<String> subscriptions;

    /**
     * The personal consumer attributes declared by the user.
     */
    private ArrayList<ConsumerAttributeModel> consumerAttributes;

    /**
     * The personal addresses declared by the user.
     */
    private ArrayList<AddressModel> addresses;

    /**
     * The personal loyalty declared by the user.
     */
    private LoyaltyModel loyalty;

    /**
     * Gets the request's action type.
     *
     * @return The actionType.
     */
    public String getActionType() {
        return mAttributes.get(ACTION_TYPE);
    }

    /**
     * Sets the request action type.
     *
     * @param actionType The actionType.
     */
    public void setActionType(ActionType actionType) {
        // The enum name is what gets stored, and checkMandatoryFields compares against that exact
        // name. A null action type throws a NullPointerException here.
        mAttributes.put(ACTION_TYPE, actionType.toString());
    }

    /**
     * Gets the request's old password.
     *
     * @return The oldPassword.
     */
    public String getOldPassword() {
        return mAttributes.get(OLD_PASSWORD);
    }

    /**
     * Sets the request old password.
     *
     * @param oldPassword The oldPassword.
     */
    public void setOldPassword(String oldPassword) {
        mAttributes.put(OLD_PASSWORD, oldPassword);
    }

    /**
     * Gets the request's new password.
     *
     * @return The newPassword.
     */
    public String getNewPassword() {
        return mAttributes.get(NEW_PASSWORD);
    }

    /**
     * Sets the request new password.
     *
     * @param newPassword The newPassword.
     */
    public void setNewPassword(String newPassword) {
        mAttributes.put(NEW_PASSWORD, newPassword);
    }

    /**
     * Gets the request's user height.
     *
     * @return The height.
     */
    @Override
    public int getHeight() {
        return height != null ? height : 0;
    }

    /**
     * Sets the request user height.
     *
     * @param height The height.
     */
    @Override
    public void setHeight(int height) {
        // Height, weight, the lists and loyalty are kept in fields rather than the attribute map,
        // so they reach the request only through asJson.
        this.height = height;
    }

    /**
     * Gets the request's user weight.
     *
     * @return The weight.
     */
    @Override
    public int getWeight() {
        return weight != null ? weight : 0;
    }

    /**
     * Sets the request user weight.
     *
     * @param weight The weight.
     */
    @Override
    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Gets the request's user username.
     *
     * @return The username.
     */
    public String getUserName() {
        return mAttributes.get(USERNAME);
    }

    /**
     * Sets the request user username.
     *
     * @param userName The username.
     */
    public void setUserName(String userName) {
        mAttributes.put(USERNAME, userName);
    }

    /**
     * Gets the user's mobile phone number.
     *
     * @return The mobile number.
     */
    public String getMobileNumber() {
        return mAttributes.get(MOBILE_NUMBER);
    }

    /**
     * Sets user's mobile phone number.
     *
     * @param mobileNumber The user's mobile phone number.
     */
    public void setMobileNumber(String mobileNumber) {
        mAttributes.put(MOBILE_NUMBER, mobileNumber);
    }

    /**
     * Gets the user's land line number.
     *
     * @return The land line number.
     */
    public String getLandlineNumber() {
        return mAttributes.get(LANDLINE_NUMBER);
    }

    /**
     * Sets the user's land line number.
     *
     * @param landlineNumber The user's land line number.
     */
    public void setLandlineNumber(String landlineNumber) {
        mAttributes.put(LANDLINE_NUMBER, landlineNumber);
    }

    /**
     * Gets the user's facebook id.
     *
     * @return The facebook id.
     */
    public String getFacebookId() {
        return mAttributes.get(FACEBOOK_ID);
    }

    /**
     * Sets the user's facebook id.
     *
     * @param facebookId The user's facebook id.
     */
    public void setFacebookId(String facebookId) {
        mAttributes.put(FACEBOOK_ID, facebookId);
    }

    /**
     * Gets the user's bbm pin.
     *
     * @return The bbm pin.
     */
    public String getBBMPin() {
        return mAttributes.get(BBMPIN);
    }

    /**
     * Sets the user's bbm pin.
     *
     * @param BBMPin The user's bbm pin.
     */
    public void setBBMPin(String BBMPin) {
        mAttributes.put(BBMPIN, BBMPin);
    }

    /**
     * Gets the user's profile description.
     *
     * @return The profile description.
     */
    public String getProfileDescription() {
        return mAttributes.get(PROFILE_DESCRIPTION);
    }

    /**
     * Sets the user's profile description.
     *
     * @param profileDescription The user's profile description.
     */
    public void setProfileDescription(String profileDescription) {
        mAttributes.put(PROFILE_DESCRIPTION, profileDescription);
    }

    /**
     * Gets the consumer attributes model.
     *
     * @return The consumerAttributes.
     */
    public ArrayList<ConsumerAttributeModel> getConsumerAttributes() {
        return consumerAttributes;
    }

    /**
     * Sets the consumer attributes model.
     *
     * @param consumerAttributes The consumerAttributes.
     */
    public void setConsumerAttributes(ArrayList<ConsumerAttributeModel> consumerAttributes) {
        // The list is stored as given, not copied, so later changes the caller makes to it still
        // show up in asJson.
        this.consumerAttributes = consumerAttributes;
    }

    /**
     * Gets the addresses model.
     *
     * @return The address.
     */
    public ArrayList<AddressModel> getAddresses() {
        return addresses;
    }

    /**
     * Sets the addresses model.
     *
     * @param addresses The addresses attributes.
     */
    public void setAddresses(ArrayList<AddressModel> addresses) {
        this.addresses = addresses;
    }

    /**
     * Gets the request's newsletter domain.
     *
     * @return The newsletterDomain.
     */
    public String getNewsletterDomain() {
        return mAttributes.get(NEWSLETTER_DOMAIN);
    }

    /**
     * Sets the request newsletter domain.
     *
     * @param newsletterDomain The newsletterDomain.
     */
    public void setNewsletterDomain(String newsletterDomain) {
        mAttributes.put(NEWSLETTER_DOMAIN, newsletterDomain);
    }

    /**
     * Gets the request's user newsletter language.
     *
     * @return The newsletter language.
     */
    public String getNewsletterLanguage() {
        return mAttributes.get(NEWSLETTER_LANGUAGE);
    }

    /**
     * Sets the request user newsletter language.
     *
     * @param newsletterLanguage The newsletter language.
     */
    public void setNewsletterLanguage(String newsletterLanguage) {
        mAttributes.put(NEWSLETTER_LANGUAGE, newsletterLanguage);
    }

    /**
     * Gets the newsletterTopics.
     *
     * @return The newsletterTopics.
     */
    public ArrayList<String> getNewsletterTopics() {
        return newsletterTopics;
    }

    /**
     * Sets the newsletterTopics.
     *
     * @param newsletterTopics The newsletterTopics.
     */
    public void setNewsletterTopics(ArrayList<String> newsletterTopics) {
        this.newsletterTopics = newsletterTopics;
    }

    /**
     * Gets the subscriptions {@link ArrayList}.
     *
     * @return The subscriptions list.
     */
    public ArrayList<String> getSubscriptions() {
        return subscriptions;
    }

    /**
     * Sets the subscriptions list.
     *
     * @param subscriptions The identifiers of all subscribed newsletter types.
     */
    public void setSubscriptions(ArrayList<String> subscriptions) {
        this.subscriptions = subscriptions;
    }


    /**
     * Gets the user's communication language.
     *
     * @return The communication language selected.
     */
    public String getCommunicationLanguage() {
        return mAttributes.get(COMMUNICATION_LANGUAGE);
    }

    /**
     * Sets the user's communication language.
     *
     * @param communicationLanguage The user's communication language.
     */
    public void setCommunicationLanguage(String communicationLanguage) {
        mAttributes.put(COMMUNICATION_LANGUAGE, communicationLanguage);
    }

    /**
     * Gets the user's loyalty information.
     *
     * @return The loyalty information.
     */
    public LoyaltyModel getLoyalty() {
        return loyalty;
    }

    /**
     * Sets the user's loyalty information.
     *
     * @param loyalty The loyalty information.
     */
    public void setLoyalty(LoyaltyModel loyalty) {
        this.loyalty = loyalty;
    }

    /**
     * Checks if all mandatory fields are present.
     *
     * @throws MandatoryFieldException The exception thrown.
     */
    public void checkMandatoryFields() throws MandatoryFieldException {
        // This check has to come first, because the action type checks below call equals on the
        // value and would throw on null.
        if (getActionType() == null) {
            throw new MandatoryFieldException("Action Type");
        }

        // For a profile update the password fields may both be left out. Once a new password is
        // given, the old one becomes required.
        if (getActionType().equals(ActionType.UPDATEPROFILE.toString())) {
            if (getNewPassword() != null) {
                if (getOldPassword() == null) {
                    throw new MandatoryFieldException("Old Password");
                }
            }
        }

        // Changing the password requires a non-blank new password, and "   " is rejected after
        // trim. The old password is not checked for this action type.
        if (getActionType().equals(ActionType.NEWPASSWORD.toString())) {
            if (getNewPassword() == null || getNewPassword().trim().equals("")) {
                throw new MandatoryFieldException("New Password");
            }
        }

        if (getCountryOfSite() == null) {
            throw new MandatoryFieldException("Country of Site");
        }

        // Any non-null topics list, even an empty one, requires both a domain and a language,
        // although asJson leaves an empty topics list out.
        if (getNewsletterTopics() != null) {
            if (getNewsletterDomain() == null) {
                throw new MandatoryFieldException("Newsletter Domain");
            }
            if (getNewsletterLanguage() == null) {
                throw new MandatoryFieldException("Newsletter Language");
            }
        }

        // Each address checks itself, and the first one that fails stops the loop with its
        // exception. A null address list skips this check.
        if (getAddresses() != null) {
            for (AddressModel address : getAddresses()) {
                address.checkMandatoryFields();
            }
        }
    }

    /**
     * Checks if all the information inputed by the user are in the right format.
     *
     * @throws WrongDateFormatException  The exception thrown.
     * @throws WrongEmailFormatException The exception thrown.
     */
    public void checkFormat() throws WrongDateFormatException, WrongEmailFormatException {
        // Both emails are optional and are validated only when present.
        if (getEmail() != null) {
            if (!Util.isEmailValid(getEmail())) {
                throw new WrongEmailFormatException(getEmail());

            }
        }

        if (getAlternateEmail() != null) {
            if (!Util.isEmailValid(getAlternateEmail())) {
                throw new WrongEmailFormatException(getAlternateEmail());
            }
        }

        // An empty result from getValidDate is treated as an invalid date. On success the
        // normalized date overwrites the stored one, so checkFormat changes the request and should
        // run before asJson if the normalized form is wanted.
        if (getDateOfBirth() != null) {
            String date = Util.getValidDate(DATE_FORMAT, getDateOfBirth());
            if (date.equals("")) {
                throw new WrongDateFormatException(getDateOfBirth());
            } else {
                // This writes straight into the attribute map under the literal key "dateOfBirth"
                // instead of going through a setter.
                mAttributes.put("dateOfBirth", date);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JSONObject asJson() throws JSONException {
        // The parent's JSON is the base, so any key put below replaces a parent key of the same
        // name.
        JSONObject requestJson = super.asJson();

        // A null field means the setter was never called, so the key is left out instead of being
        // sent as 0.
        if (height != null) {
            requestJson.put(HEIGHT, height);
        }

        if (weight != null) {
            requestJson.put(WEIGHT, weight);
        }

        // Consents are wrapped as {"consents":{"consent":[...]}}. A null or empty list leaves the
        // key out entirely.
        if (consents != null && consents.size() > 0) {
            JSONArray array = new JSONArray();
            for (ConsentModel consent : consents) {
                array.put(consent.asJson());
            }

            JSONObject consentObject = new JSONObject();
            consentObject.put("consent", array);
            requestJson.put("consents", consentObject);
        }

        // This uses the same wrapping: {"consumerAttributes":{"consumerAttribute":[...]}}, and it
        // is skipped when the list is null or empty.
        if (consumerAttributes != null && consumerAttributes.size() > 0) {
            JSONArray array = new JSONArray();
            for (ConsumerAttributeModel consent : consumerAttributes) {
                array.put(consent.asJson());
            }

            JSONObject consentAttributesObject = new JSONObject();
            consentAttributesObject.put(CONSUMER_ATTRIBUTE, array);
            requestJson.put(CONSUMER_ATTRIBUTES, consentAttributesObject);
        }

        // Addresses are wrapped as {"addresses":{"address":[...]}} and skipped when the list is
        // null or empty.
        if (addresses != null && addresses.size() > 0) {
            JSONArray array = new JSONArray();
            for (AddressModel address : addresses) {
                array.put(address.asJson());
            }

            JSONObject addressObject = new JSONObject();
            addressObject.put(ADDRESS, array);
            requestJson.put(ADDRESSES, addressObject);
        }

        // Topics are sent as a plain array with no wrapper object.
        if (newsletterTopics != null && newsletterTopics.size() > 0) {
            JSONArray array = new JSONArray();
            for (String newsletterTopic : newsletterTopics) {
                array.put(newsletterTopic);
            }
            requestJson.put(NEWSLETTER_TOPICS, array);
        }

        // The subscriptions key is always sent. A null list gives "subscriptions":{}, an empty
        // list gives {"newsletterTypeId":[]}, and ["a","b"] gives {"newsletterTypeId":["a","b"]}.
        JSONObject subscriptionObject = new JSONObject();

        if (subscriptions != null) {
            JSONArray array = new JSONArray();
            if (subscriptions.size() > 0) {
                for (String subscription : subscriptions) {
                    array.put(subscription);
                }
            }
            subscriptionObject.put(NEWSLETTER_TYPE_ID, array);
        }

        requestJson.put(SUBSCRIPTIONS, subscriptionObject);


        // Loyalty is added only when it has been set, as its own nested object.
        if (loyalty != null) {
            requestJson.put(LOYALTY, loyalty.asJson());
        }

        return requestJson;
    }

    /**
     * The action type enum.
     */
    public enum ActionType {
        /**
         * When changing only the password.
         */
        NEWPASSWORD,

        /**
         * When updating any other information.
         */
        UPDATEPROFILE
    }
}
