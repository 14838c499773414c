/*
 * Stores the consent's type and value as strings in the Model's attribute map under "consentType"
 * and "consentValue". The boolean setter writes YES or NO, and the getter reads back true only for
 * YES.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.common.interfaces.JSONNable;
import com.lorvidex.common.model.Model;
import com.lorvidex.sso_lib.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One consent: its type (e.g. "AMF") and value ("Y" / "N"). Sent by the account requests through
 * asJson and read from the look-up reply through fromJson.
 */
public class ConsentModel extends Model implements JSONNable {

    private static final String CONSENT_TYPE = "consentType";
    private static final String CONSENT_VALUE = "consentValue";

    public ConsentModel() {
        super();
    }

    /**
     * Builds a consent ready to send, such as ("AMF", true), which stores "AMF" and YES.
     */
    public ConsentModel(String type, boolean value) {
        super();
        setType(type);
        setValue(value);
    }

    /**
     * Unparsable JSON stores empty strings for both fields, so getType returns "" and getValue
     * returns false.
     */
    @Override
    public void fromJson(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            mAttributes.put(CONSENT_TYPE, Util.getStringAttribute(jsonObject, CONSENT_TYPE));
            mAttributes.put(CONSENT_VALUE, Util.getStringAttribute(jsonObject, CONSENT_VALUE));
        } catch (JSONException e) {
            mAttributes.put(CONSENT_TYPE, "");
            mAttributes.put(CONSENT_VALUE, "");
        }
    }

    public String getType() {
        return mAttributes.get(CONSENT_TYPE);
    }

    public void setType(String type) {
        mAttributes.put(CONSENT_TYPE, type);
    }

    /**
     * Returns false for NO, for an empty string and for a value that was never set.
     */
    public boolean getValue() {
        return YES.equals(mAttributes.get(CONSENT_VALUE));
    }

    public void setValue(boolean value) {
        mAttributes.put(CONSENT_VALUE, value ? YES : NO);
    }
}
