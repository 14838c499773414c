package com.lorvidex.sso_lib.models.response;

import com.lorvidex.common.model.Model;
import com.lorvidex.common.interfaces.JSONNable;

import com.lorvidex.sso_lib.models.AddressModel;
import com.lorvidex.sso_lib.models.CategoryModel;
import com.lorvidex.sso_lib.models.LoyaltyModel;
import com.lorvidex.sso_lib.models.NewsLetterTopicModel;
import com.lorvidex.sso_lib.models.Subscription;
import com.lorvidex.sso_lib.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.lorvidex.sso_lib.models.ConsentModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a user lookup parsed once in the constructor. Fields start as empty strings or empty
 * collections, so whatever parsing does not reach keeps that default.
 */
public class LookUpResponseModel extends Model {

    /**
     * Class represents an application associated with a user SSO account obtained from a Lookup
     */
    public class SocialApplication {
        String technicalAppID;
        String socialSubjectId;
        String socialSource;
    }

    /**
     * A container for SocialApplication objects used to mark which accounts are linked to the user
     */
    public class SocialIdMap {

        /**
         * Keys of the social applications for social links
         */
        public static final String FACEBOOK = "fb";
        public static final String GOOGLE = "google";
        public static final String TWITTER = "twitter";
        public static final String INSTAGRAM = "instragram";
        public static final String YAHOO = "yahoo";

        private HashMap<String, String> mMap = new HashMap<>();

        /** Constructor
         *
         * @param socialApplications    List of SocialApplication objects
         */
        public SocialIdMap(List<SocialApplication> socialApplications) {
            // A null list leaves the map empty, so every get returns null.
            if(socialApplications != null) {
                for(SocialApplication app : socialApplications) {
                    // Keyed by technicalAppID, not socialSource. If two entries share an ID, the
                    // later one overwrites the earlier.
                    mMap.put(app.technicalAppID, app.socialSubjectId);
                }
            }
        }

        /**
         * @param socialSource      technical app ID of the social application
         * @return socialSubjectID  SocialID for the social application or null if not exists
         */
        public String get(String socialSource) {
            // The argument is matched against technicalAppID values. Returns null when no
            // application has that ID.
            return mMap.get(socialSource);
        }

    }

    /**
     * Enumeration for representing gender information.
     */
    public enum Gender {
        M,
        F,
        NONE
    }

    private String consentVersion = "";
    private String email = "";
    private String signUpCountry = "";
    private String firstName = "";
    private String dateOfBirth = "";
    private String emailFormat = "";

    private String jsonData = "";
    private String alternateEmail = "";
    private String amf = "";
    private ArrayList<ConsentModel> consents = new ArrayList<>();
    private ArrayList<String> listOfApplications = new ArrayList<>();
    private ArrayList<NewsLetterTopicModel> listOfNewsletterTopics = new ArrayList<>();
    private ArrayList<Subscription> subscriptions = new ArrayList<>();
    private String dateLastModified = "";
    private String conditionCode = "";
    private ArrayList<AddressModel> addresses = new ArrayList<>();
    private String profileDescription = "";
    private String bbmPin = "";
    private String landLineNumber = "";
    private String mobileNumber = "";
    private String userName = "";
    private String gender = "";
    private String height = "";
    private String weight = "";
    private String lastName = "";
    private String middleName = "";
    private String ecf = "";
    private HashMap<String, String> consumerAttributes = new HashMap<>();
    private ArrayList<CategoryModel> categories = new ArrayList<>();
    /**
     * Stays null if parsing stops before fillLoyaltyInformation runs.
     */
    private LoyaltyModel loyalty;
    private String eUCI = "";
    private Gson gson;

    /**
     * Stays null unless fillSocialApplicationList completes, so getSocialApplications can return
     * null.
     */
    private SocialIdMap mSocialIds;

    /**
     * @param response the lookup raw response
     */
    public LookUpResponseModel(String response) {
        // Kept before parsing so toString returns the raw text even when it is not valid JSON.
        jsonData = response;
        // Created before the try because fillSocialApplicationList needs it.
        gson = new Gson();
        try {
            // A JSONException anywhere in this block skips every later step. Fields already set
            // keep their values; the rest keep their defaults.
            JSONObject json = new JSONObject(response);
            consentVersion = Util.getStringAttribute(json, "consentVersion");
            email = Util.getStringAttribute(json, "email");
            // JSON keys are matched case-sensitively, and some differ from the field names, e.g.
            // signupCountry and dateofBirth.
            signUpCountry = Util.getStringAttribute(json, "signupCountry");
            firstName = Util.getStringAttribute(json, "firstName");
            dateOfBirth = Util.getStringAttribute(json, "dateofBirth");
            emailFormat = Util.getStringAttribute(json, "emailFormat");
            alternateEmail = Util.getStringAttribute(json, "alternateEmail");
            profileDescription = Util.getStringAttribute(json, "profileDescription");
            bbmPin = Util.getStringAttribute(json, "bbmPin");
            landLineNumber = Util.getStringAttribute(json, "landLineNumber");
            amf = Util.getStringAttribute(json, "amf");
            ecf = Util.getStringAttribute(json, "ecf");
            mobileNumber = Util.getStringAttribute(json, "mobileNumber");
            userName = Util.getStringAttribute(json, "userName");
            gender = Util.getStringAttribute(json, "gender");
            // Read through the integer helper but stored and returned as String.
            height = Util.getIntAttribute(json, "height");
            weight = Util.getIntAttribute(json, "weight");
            lastName = Util.getStringAttribute(json, "lastName");
            middleName = Util.getStringAttribute(json, "middleName");

            fillConsents(json);
            fillListOfApplications(json);
            fillListOfNewsletterTopics(json);
            fillSubscriptions(json);
            fillAddresses(json);
            fillConsumenAttributes(json);
            fillCategories(json);
            fillLoyaltyInformation(json);

            // These reads and the social-ID parse run last. fillSocialApplicationList throws when
            // socialApplications is absent, and any step placed after it would be skipped for such
            // responses.
            dateLastModified = Util.getStringAttribute(json, "dateLastModified");
            conditionCode = Util.getStringAttribute(json, "conditionCode");
            eUCI = Util.getStringAttribute(json, "euci");
            //parse social IDs
            fillSocialApplicationList(json);
        } catch (JSONException e) {
        }
    }

    /**
     * Fill categories list
     *
     * @param json
     */
    private void fillCategories(JSONObject json) {
        // Each element is cast to CategoryModel, so the class passed to fillArray must match the
        // list's element type. The same holds for the other fill methods.
        ArrayList<JSONNable> list = fillArray(json, CategoryModel.class, "categories", "category");
        for (JSONNable j : list) {
            categories.add((CategoryModel) j);
        }

    }

    /**
     * Fill consumer Attributes
     *
     * @param response the response
     */
    private void fillConsumenAttributes(JSONObject response) {
        try {
            // Expects consumerAttributes.consumerAttribute as an array of objects with
            // attributeName and attributeValue. A repeated name keeps the last value.
            JSONArray data = response.getJSONObject("consumerAttributes").getJSONArray("consumerAttribute");
            for (int i = 0; i < data.length(); i++) {
                JSONObject ca = (JSONObject) data.get(i);
                consumerAttributes.put(ca.getString("attributeName"), ca.getString("attributeValue"));
            }
        } catch (JSONException e) {
            // Any error discards the attributes already collected, so the map is either complete
            // or empty.
            consumerAttributes = new HashMap<>();
        }
    }

    /**
     * Fill list of Addresses
     *
     * @param json
     */
    private void fillAddresses(JSONObject json) {
        ArrayList<JSONNable> list = fillArray(json, AddressModel.class, "addresses", "address");
        for (JSONNable j : list) {
            addresses.add((AddressModel) j);
        }
    }

    /**
     * Fill list of subscriptions
     *
     * @param json
     */
    private void fillSubscriptions(JSONObject json) {
        ArrayList<JSONNable> list = fillArray(json, Subscription.class, "subscriptions", "subscription");
        for (JSONNable j : list) {
            subscriptions.add((Subscription) j);
        }
    }

    /**
     * Fill list of Newsletter topics
     *
     * @param json
     */
    private void fillListOfNewsletterTopics(JSONObject json) {
        ArrayList<JSONNable> list = fillArray(json, NewsLetterTopicModel.class, "newsletterTopics", "newsletterTopic");
        for (JSONNable j : list) {
            listOfNewsletterTopics.add((NewsLetterTopicModel) j);
        }
    }

    /**
     * Fill list of applications
     *
     * @param json
     */
    private void fillListOfApplications(JSONObject json) {
        // Replaces the list with the helper's result instead of appending to it.
        listOfApplications = fillStringArray(json, "listOfApplications", "application");
    }

    private void fillSocialApplicationList(JSONObject json) throws JSONException {
        // Throws JSONException when socialApplications or its socialApplication array is missing.
        // The exception reaches the constructor and leaves mSocialIds null.
        JSONObject socialApplications = json.getJSONObject("socialApplications");
        JSONArray list = socialApplications.getJSONArray("socialApplication");
        // The anonymous subclass captures the generic type List<SocialApplication> for fromJson.
        java.lang.reflect.Type socialListType = new TypeToken<List<SocialApplication>>() {
        }.getType();
        List<SocialApplication> c = (List<SocialApplication>) gson.fromJson(list.toString(), socialListType);

        mSocialIds = new SocialIdMap(c);
    }

    /**
     * Fill list of consents
     *
     * @param json
     */
    public void fillConsents(JSONObject json) {
        // Appends to the existing list, so calling this again adds every consent a second time.
        ArrayList<JSONNable> list = fillArray(json, ConsentModel.class, "consents", "consent");
        for (JSONNable j : list) {
            consents.add((ConsentModel) j);
        }
    }


    /**
     * Fill loyalty information
     *
     * @param response
     */
    private void fillLoyaltyInformation(JSONObject response) {
        // After this call loyalty is never null. It stays an empty LoyaltyModel when the key is
        // absent or reading it fails.
        loyalty = new LoyaltyModel();
        try {
            // Only the key "loylty" is read.
            if (response.has("loylty")) {
                loyalty.fromJson(response.get("loylty").toString());
            }
        } catch (JSONException e) {

        }
    }

    /**
     * @return The consentVersion
     */
    public String getConsentVersion() {
        return consentVersion;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @return The signUpCountry
     */
    public String getSignUpCountry() {
        return signUpCountry;
    }

    /**
     * @return The First name
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @return The DateofBirth
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * @return The EmailFormat
     */
    public String getEmailFormat() {
        return emailFormat;
    }

    /**
     * @return the json response
     */
    @Override
    public String toString() {
        // Returns the unparsed response, not a rendering of the fields.
        return jsonData;
    }

    /**
     * @return the alternate Email
     */
    public String getAlternateEmail() {
        return alternateEmail;
    }

    /**
     * @return the AMF
     */
    public String getAmf() {
        return amf;
    }

    /**
     * @return the list of consents
     */
    public ArrayList<ConsentModel> getConsents() {
        // This and the other collection getters return the internal objects, so changes made by
        // callers alter this model.
        return consents;
    }

    /**
     * @return the list of applications
     */
    public ArrayList<String> getListOfApplications() {
        return listOfApplications;
    }

    /**
     * @return the list of news letter topics
     */
    public ArrayList<NewsLetterTopicModel> getNewsLetterTopic() {
        return listOfNewsletterTopics;
    }

    /**
     * @return the list of subscriptions
     */
    public ArrayList<Subscription> getSubscriptions() {
        return subscriptions;
    }

    /**
     * @return the date lastModified
     */
    public String getDateLastModified() {
        return dateLastModified;
    }

    /**
     * @return the Condition code
     */
    public String getConditionCode() {
        return conditionCode;
    }

    /**
     * @return the address list
     */
    public ArrayList<AddressModel> getAddresses() {
        return addresses;
    }

    /**
     * @return the profile description
     */
    public String getProfileDescription() {
        return profileDescription;
    }

    /**
     * @return the BBM Pin
     */
    public String getBBmPin() {
        return bbmPin;
    }

    /**
     * @return the land Line number
     */
    public String getLandLineNumber() {
        return landLineNumber;
    }

    /**
     * @return the mobile number
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * @return the user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @return the gender
     */
    public Gender getGender() {
        // Only exactly "M" or "F" (case-sensitive) map to a gender. Any other value, including the
        // empty default, gives NONE.
        if (gender.equals("M")) {
            return Gender.M;
        } else if (gender.equals("F")) {
            return Gender.F;
        }
        return Gender.NONE;
    }

    /**
     * @return the height
     */
    public String getHeight() {
        return height;
    }

    /**
     * @return the weight
     */
    public String getWeight() {
        return weight;
    }

    /**
     * @return the lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @return the middleName
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * @return the eCF
     */
    public String getEcf() {
        return ecf;
    }

    /**
     * @return the consumer attributes
     */
    public HashMap<String, String> getConsumerAttributes() {
        return consumerAttributes;
    }

    /**
     * @return the categories
     */
    public ArrayList<CategoryModel> getCategories() {
        return categories;
    }

    /**
     * @return the loyalty
     */
    public LoyaltyModel getLoyalty() {
        return loyalty;
    }

    /**
     * @return the euci
     */
    public String getEUCI() {
        return eUCI;
    }

    /**
     * @return the SocialIdMap container
     */
    public SocialIdMap getSocialApplications() {
        // Null when the response had no socialApplications or parsing failed earlier.
        return mSocialIds;
    }

}
