/*
 * Maps three source shapes onto UserData: an update request, a create request and a lookup
 * response. Each mapping starts from the email and copies the shared profile fields one by one.
 * The two request mappings are instance methods, while the response mapping is static, so callers
 * use new UserDataBuilder() for requests and the class name for lookups. Coverage differs: only
 * the request mappings set the minimum-age confirmation, only the create and response mappings set
 * loyalty, and only the response mapping sets euci.
 */
package com.lorvidex.connect.action;

import com.lorvidex.connect.model.UserData;
import com.lorvidex.connect.request.CreateAccountRequest;
import com.lorvidex.connect.request.UpdateAccountRequest;
import com.lorvidex.connectcore.scv.response.LookUpAccountResponse;

class UserDataBuilder {


    public UserData from(UpdateAccountRequest mRequestData) {
        UserData userData = new UserData(mRequestData.getEmail());
        userData.setAlternateEmail(mRequestData.getAlternateEmail());
        userData.setMobileNumber(mRequestData.getMobileNumber());
        userData.setDateOfBirth(mRequestData.getDateOfBirth());
        userData.setMinAgeConfirmation(mRequestData.getMinAgeConfirmation());
        userData.setFirstName(mRequestData.getFirstName());
        userData.setMiddleName(mRequestData.getMiddleName());
        userData.setLastName(mRequestData.getLastName());
        userData.setGender(mRequestData.getGender());
        userData.setEmailformat(mRequestData.getEmailFormat());
        userData.setConsents(mRequestData.getConsents());
        userData.setHeight(mRequestData.getHeight());
        userData.setWeight(mRequestData.getWeight());
        return userData;
    }

    public static UserData from(LookUpAccountResponse mRequestData) {
        UserData userData = new UserData(mRequestData.getEmail());
        userData.setAlternateEmail(mRequestData.getAlternameEmail());
        userData.setMobileNumber(mRequestData.getMobileNumber());
        userData.setDateOfBirth(mRequestData.getDateofBirth());
        userData.setFirstName(mRequestData.getFirstName());
        userData.setMiddleName(mRequestData.getMiddleName());
        userData.setLastName(mRequestData.getLastName());
        userData.setGender(mRequestData.getGender());
        userData.setEmailformat(mRequestData.getEmailFormat());
        userData.setLoyalty(mRequestData.getLoyalty());
        userData.setConsents(mRequestData.getConsents());
        // Height and weight are null-checked first, so only present values pass through
        // Integer.valueOf. An absent value leaves the UserData field untouched.
        if (mRequestData.getHeight() != null) {
            userData.setHeight(Integer.valueOf(mRequestData.getHeight()));
        }
        if (mRequestData.getWeight() != null) {
            userData.setWeight(Integer.valueOf(mRequestData.getWeight()));
        }
        userData.setEuci(mRequestData.getEuci());
        return userData;
    }

    /**
     * Mirrors the update mapping but also copies loyalty. CreateAccount then replaces loyalty and
     * adds euci from the response.
     */
    public UserData from(CreateAccountRequest mRequestData) {
        UserData userData = new UserData(mRequestData.getEmail());
        userData.setAlternateEmail(mRequestData.getAlternateEmail());
        userData.setMobileNumber(mRequestData.getMobileNumber());
        userData.setDateOfBirth(mRequestData.getDateOfBirth());
        userData.setMinAgeConfirmation(mRequestData.getMinAgeConfirmation());
        userData.setFirstName(mRequestData.getFirstName());
        userData.setMiddleName(mRequestData.getMiddleName());
        userData.setLastName(mRequestData.getLastName());
        userData.setGender(mRequestData.getGender());
        userData.setEmailformat(mRequestData.getEmailFormat());
        userData.setLoyalty(mRequestData.getLoyalty());
        userData.setConsents(mRequestData.getConsents());
        userData.setHeight(mRequestData.getHeight());
        userData.setWeight(mRequestData.getWeight());
        return userData;
    }

}
