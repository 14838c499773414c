/*
 * Parses one social-account entry, with its source, technical app id and subject id, from a flat
 * JSON object in the constructor, and keeps the raw text for toString.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.sso_lib.utils.Util;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialAccountApplicationListModel implements Serializable {

    private static final String SOCIAL_SOURCE = "socialSource";
    private static final String TECH_APP_ID = "technicalAppID";
    /**
     * The constant's name mentions the source, but it holds the "socialSubjectId" key, which fills
     * mSocialSubjectId.
     */
    private static final String SOCIAL_SOURCE_ID = "socialSubjectId";

    /**
     * This fixed id ties Java serialization to the class layout, so field changes need care to
     * keep earlier serialized instances readable.
     */
    private static final long serialVersionUID = 3057574468923298358L;

    private String mSocialSource = "";
    private String mTechnicalAppID = "";
    private String mSocialSubjectId = "";

    private String mJsonData;

    public String getSocialSource() {
        return mSocialSource;
    }

    public String getTechnicalAppID() {
        return mTechnicalAppID;
    }

    public String getSocialSubjectId() {
        return mSocialSubjectId;
    }

    public SocialAccountApplicationListModel(String jsonData) {
        // Saved before parsing, so toString returns the input even when parsing fails, while the
        // getters then return "".
        this.mJsonData = jsonData;
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            mSocialSource = Util.getStringAttribute(jsonObject, SOCIAL_SOURCE);
            mTechnicalAppID = Util.getStringAttribute(jsonObject, TECH_APP_ID);
            mSocialSubjectId = Util.getStringAttribute(jsonObject, SOCIAL_SOURCE_ID);
        } catch (JSONException e) {
            mSocialSource = "";
            mTechnicalAppID = "";
            mSocialSubjectId = "";
        }
    }

    @Override
    public String toString() {
        return mJsonData;
    }
}
