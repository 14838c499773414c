/*
 * Extends the account request with action type, password and consent version, and adds the checks
 * a caller runs before sending it. checkMandatoryFields throws MandatoryFieldException naming the
 * first missing field. checkFormat validates both emails and replaces the stored date of birth
 * with the string Util.getValidDate returns for the yyyy-MM-dd pattern, so it changes data as well
 * as checking it. checkFormat does not itself test that the email is present; checkMandatoryFields
 * does. asJson starts from the parent's JSON and adds the consent list.
 */
package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.scv.common.exception.MandatoryFieldException;
import com.lorvidex.scv.common.exception.WrongDateFormatException;
import com.lorvidex.scv.common.exception.WrongEmailFormatException;
import com.lorvidex.sso_lib.utils.Util;

import com.lorvidex.sso_lib.models.ConsentModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateAccountRequestModel extends AccountRequestModel {


    public static final String PASSWORD = "password";
    public static final String ACTION_TYPE = "actionType";
    public static final String CONSENT_VERSION = "consentVersion";
    private static final String DATE_FORMAT = "yyyy-MM-dd";


    public String getActionType(){
        return mAttributes.get(ACTION_TYPE);
    }

    public void setActionType(ActionType type){
         // Stored as the enum's toString, such as "REGISTRATION", the form checkMandatoryFields
         // compares against; a null type throws NullPointerException here.
         mAttributes.put(ACTION_TYPE,type.toString());

    }

    public  String getPassword(){
        return mAttributes.get(PASSWORD);
    }

    public void setPassword(String password){
        mAttributes.put(PASSWORD,password);
    }

    public String getConsentVersion(){
        return mAttributes.get(CONSENT_VERSION);
    }

    public void setConsentVersion(String version){
        mAttributes.put(CONSENT_VERSION,version);
    }

    /**
     * Check if the mandatory fields are available
     * @throws MandatoryFieldException if one of the mandatory fields is not available
     */
    public void checkMandatoryFields() throws MandatoryFieldException {

        // Runs first because the password checks below call equals on the action type.
        if(getActionType() == null) throw new MandatoryFieldException("Action Type");

        // A password is needed only for REGISTRATION, and a blank or whitespace-only one counts as
        // missing; NEWSLETTER needs none.
        if(getActionType().equals(ActionType.REGISTRATION.toString()) && (getPassword() == null || getPassword().trim().equals(""))) throw new MandatoryFieldException("Password");

        if(getEmail() == null || getEmail().trim().equals("")) throw new MandatoryFieldException("Email");

        if (getCountryOfSite() == null || getCountryOfSite().trim().equals("")) throw new MandatoryFieldException("Country of Site");

        if(getActionType().equals(ActionType.REGISTRATION.toString()) && getPassword() == null) throw new MandatoryFieldException("Password");

        // Either a date of birth or a "Y" min-age confirmation is enough; with no date and
        // setMinAgeConfirmation(false), this throws "Min Age Confirmation".
        if(getDateOfBirth() == null &&  !isMinAgeConfirmation()) throw new MandatoryFieldException("Min Age Confirmation");

    }

    /**
     * Check if the values set to the variables are in proper format
     * @throws WrongEmailFormatException in case of a wrong email format
     * @throws WrongDateFormatException in case of a wrong date format
     */
     public void checkFormat() throws WrongEmailFormatException,WrongDateFormatException{


         if(!Util.isEmailValid(getEmail())) throw new WrongEmailFormatException(getEmail());

         // The alternate email is optional and is checked only when set.
         if(getAlternateEmail() != null && !Util.isEmailValid(getAlternateEmail())) throw new WrongEmailFormatException(getAlternateEmail());

         if(getDateOfBirth() != null) {

             // Util.getValidDate signals an unparseable date with an empty string; otherwise its
             // result overwrites the stored date, so asJson sends the value checkFormat produced.
             String validDate = Util.getValidDate(DATE_FORMAT,getDateOfBirth());
             if (validDate.equals("")) throw new WrongDateFormatException(getDateOfBirth());
             else mAttributes.put(DATE_OF_BIRTH,validDate);
         }


     }

    @Override
    public JSONObject asJson() throws JSONException {
        JSONObject object = super.asJson();
        // Builds {"consents": {"consent": [...]}}, one array element per ConsentModel.asJson; a
        // null or empty list adds no consents key.
        if(consents != null && consents.size() > 0){
            JSONArray array = new JSONArray();
            for (ConsentModel consent : consents){
                array.put(consent.asJson());
            }
            JSONObject root = new JSONObject();
            root.put(CONSENT,array);

            object.put(CONSENTS,root);
        }
        return object;
    }

    public enum ActionType {
        REGISTRATION,
        NEWSLETTER
    }
}
