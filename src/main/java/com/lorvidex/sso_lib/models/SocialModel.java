/*
 * Parses a social-login profile from the "social" object nested in a JSON document, in the
 * constructor: email, names, social source and subject id, birthdate and language. It keeps both
 * the parsed values and the raw input, and toString returns the raw input. Because the class is
 * Serializable, its string fields travel with Java serialization.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.sso_lib.utils.Util;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialModel implements Serializable {

    private static final String SOCIAL = "social";
    private static final String EMAIL = "email";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String SOCIAL_SOURCE = "socialSource";
    private static final String SOCIAL_SUBJECT_ID = "socialSubjectId";
    /**
     * The field is named birthday, but it is read from the "birthdate" key.
     */
    private static final String BIRTHDAY = "birthdate";
    private static final String LANGUAGE = "language";

    /**
     * Explicit serialization id; keep it in step with field changes so that stored instances stay
     * readable.
     */
    private static final long serialVersionUID = -3442714086544555478L;

    private String mEmail = "";
    private String mFirstName = "";
    private String mLastName = "";
    private String mSocialSource = "";
    private String mSocialSubjectId = "";
    private String mBirthday = "";
    private String mLanguage = "";
    private String mJsonData;

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getSocialSource() {
        return mSocialSource;
    }

    public String getSocialSubjectId() {
        return mSocialSubjectId;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public String getLanguage() { return mLanguage; }

    public SocialModel(String jsonData) {
        // Kept before parsing, so the raw input survives a parse failure and is still what
        // toString returns.
        this.mJsonData = jsonData;
        try {
            JSONObject root = new JSONObject(jsonData);
            // Throws JSONException when "social" is absent or is not an object, as with
            // {"email":"a"}, and then every field ends up "".
            JSONObject socialObject = root.getJSONObject(SOCIAL);
            mEmail = Util.getStringAttribute(socialObject, EMAIL);
            mFirstName = Util.getStringAttribute(socialObject, FIRST_NAME);
            mLastName = Util.getStringAttribute(socialObject, LAST_NAME);
            mSocialSource = Util.getStringAttribute(socialObject, SOCIAL_SOURCE);
            mSocialSubjectId = Util.getStringAttribute(socialObject, SOCIAL_SUBJECT_ID);
            mBirthday = Util.getStringAttribute(socialObject, BIRTHDAY);
            mLanguage = Util.getStringAttribute(socialObject, LANGUAGE);
        } catch (JSONException e) {
            // The reset covers every field, so a failure after some fields were read still leaves
            // all seven empty rather than half filled.
            mEmail = "";
            mFirstName = "";
            mLastName = "";
            mSocialSource = "";
            mSocialSubjectId = "";
            mBirthday = "";
            mLanguage = "";
        }
    }

    @Override
    public String toString() {
        return mJsonData;
    }
}
