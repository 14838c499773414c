/*
 * Keeps a phone type and number in the attribute store inherited from Model, filled from JSON or
 * by setters. The type is always stored capitalized, with the first letter upper case and the rest
 * lower case, and getPhoneType maps it back to an enum constant, falling back to NONE.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.common.model.Model;
import com.lorvidex.common.interfaces.JSONNable;

import com.lorvidex.sso_lib.utils.Util;


import org.json.JSONException;
import org.json.JSONObject;

public class PhoneModel extends Model implements JSONNable {
    private static final String PHONE_TYPE = "phoneType";
    private static final String PHONE_NUMBER = "phoneNumber";

    public enum PhoneType {
        PHONE1,
        PHONE2,
        NONE;
    }

    public PhoneModel() {
        super();
    }

    @Override
    public void fromJson(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // For example, a phoneType of "PHONE2" or "phone2" is stored as "Phone2".
            this.mAttributes.put(PHONE_TYPE, capitalize(Util.getStringAttribute(jsonObject, PHONE_TYPE)));
            this.mAttributes.put(PHONE_NUMBER, Util.getStringAttribute(jsonObject, PHONE_NUMBER));
        } catch (JSONException e) {
            // A parse failure stores empty strings, which getPhoneType then reports as NONE.
            this.mAttributes.put(PHONE_TYPE, "");
            this.mAttributes.put(PHONE_NUMBER, "");
        }
    }

    public PhoneType getPhoneType() {
        PhoneType phoneType;
        // Both sides are capitalized, so the match ignores case: "pHONE1" becomes "Phone1" and
        // matches PHONE1, while any other text, including "", gives NONE.
        if (capitalize(mAttributes.get(PHONE_TYPE)).equals(capitalize(PhoneType.PHONE1.name()))) {
            phoneType = PhoneType.PHONE1;
        } else if (capitalize(mAttributes.get(PHONE_TYPE)).equals(capitalize(PhoneType.PHONE2.name()))) {
            phoneType = PhoneType.PHONE2;
        } else {
            phoneType = PhoneType.NONE;
        }
        return phoneType;
    }

    public void setType(PhoneType phoneType) {
        this.mAttributes.put(PHONE_TYPE, capitalize(phoneType.name()));
    }

    public void setPhoneNumber(String phoneNumber) {
        this.mAttributes.put(PHONE_NUMBER, phoneNumber);
    }

    public String getPhoneNumber() {
        return this.mAttributes.get(PHONE_NUMBER);
    }

    /**
     * Uppercases the first character and lowercases the rest, and returns "" unchanged; a null
     * word throws NullPointerException, so callers must pass non-null text.
     */
    private String capitalize(String word) {
        if (word.isEmpty()) {
            return word;
        }
        return Character.toUpperCase(word.charAt(0)) + word.substring(1).toLowerCase();
    }
}
