package com.lorvidex.sso_lib.models.response;

import com.lorvidex.common.model.Model;
import com.lorvidex.common.interfaces.JSONNable;

import com.lorvidex.sso_lib.models.ParameterModel;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the response from EmailLookUp Api
 */
public class EmailLookUpResponseModel extends Model implements JSONNable {

    /**
     * The status of the response
     */
    public enum EmailAccountStatus {
        /**
         * The account exist in the brand that was looked up.
         */
        EMAIL_EXISTS,

        /**
         * The account does not exist in the brand that was looked up.
         */
        EMAIL_DOES_NOT_EXIST,

        /**
         * The account exists and it's blocked.
         */
        EMAIL_EXISTS_BLOCKED
    }

    /**
     * The type of account the user has
     */
    public enum EmailAccountType {
        /**
         * The account type is FULL
         */
        FULL_ACCOUNT,

        /**
         * The account type is LIGHT
         */
        LIGHT_ACCOUNT,

        /**
         * None of the above.
         * This is a special case. The user might not exist.
         * or error response.
         */
        NONE
    }

    /**
     * This is a string representation of the status code
     * returned by the api
     */
    protected String statusString = "";

    /**
     * The status of the look up
     */
    private EmailAccountStatus status = null;

    /**
     * This the complete response from the API
     */
    private String jsonResponse = "";

    /**
     * The list of application where the email is registered
     */
    private ArrayList<String> listOfApplications = new ArrayList<String>();

    /**
     * These are the parameters that come with the conditionCode
     */
    private ArrayList<ParameterModel> conditionParameters = new ArrayList<ParameterModel>();

    private void fillStatus(String conditionCode) {
        //EMAIL_EXISTS
        if (conditionCode.equals("iCCD_EML_LKUP_0002")) {
            // Each known code sets the status and returns at once. An unknown code leaves the
            // status as it was, which is null on a fresh object.
            status = EmailAccountStatus.EMAIL_EXISTS;
            return;
        }

        //EMAIL_DOES_NOT_EXIST
        if (conditionCode.equals("iCCD_EML_LKUP_0001")) {
            status = EmailAccountStatus.EMAIL_DOES_NOT_EXIST;
            return;
        }

        //EMAIL_EXISTS_BLOCKED
        if (conditionCode.equals("iCCD_EML_LKUP_0005")) {
            status = EmailAccountStatus.EMAIL_EXISTS_BLOCKED;
        }

    }

    /**
     * This method sets the status of the look up
     *
     * @param status the status
     */
    public void setStatus(EmailAccountStatus status) {
        this.status = status;
    }


    /**
     * These are the parameters that come with the conditionCode
     *
     * @return the list of parameters
     */
    public ArrayList<ParameterModel> getConditionCodeParameters() {
        return conditionParameters;
    }

    private void fillListOfApplications(JSONObject jsonObject) {
        listOfApplications = fillStringArray(jsonObject,
                "listOfApplications",
                "application");
    }

    /**
     * The list of application where the email is registered
     *
     * @return The list of application where the email is registered
     */
    public ArrayList<String> getListOfApplications() {
        return listOfApplications;
    }

    /**
     * The status of the look up
     *
     * @return the status
     */
    public EmailAccountStatus getStatus() {
        return status;
    }

    /**
     * This method gets the type of account the user has.
     *
     * @return The Account type EmailAccountType
     */
    public EmailAccountType getType() {
        // The first account_type parameter holding exactly FULL or LIGHT decides the result. Other
        // values keep the search going, and if nothing matches the result is NONE.
        for (ParameterModel aConditionParameters : conditionParameters) {
            if (aConditionParameters.getName().equals("account_type")) {
                if (aConditionParameters.getValue().equals("FULL")) {
                    return EmailAccountType.FULL_ACCOUNT;
                } else if (aConditionParameters.getValue().equals("LIGHT")) {
                    return EmailAccountType.LIGHT_ACCOUNT;
                }
            }
        }

        return EmailAccountType.NONE;
    }

    /**
     * This method gets the eUCI identifier.
     *
     * @return return the euci identifier.
     */

    public String getEUCI() {
        // When there are no parameters, or no eUCI parameter, the result is "" rather than null.
        if (conditionParameters == null || conditionParameters.isEmpty()) {
            return "";
        }

        for (ParameterModel aConditionParameters : conditionParameters) {
            // The name is compared from the literal side, so a parameter with a null name is
            // skipped rather than throwing.
            if ("eUCI".equals(aConditionParameters.getName())) {
                return aConditionParameters.getValue();
            }
        }

        return "";
    }

    /**
     * This method returns true if eUCI exist.
     *
     * @return returns true if eUCI exist
     */

    public boolean hasEUCI() {
        String euci = getEUCI();
        // An eUCI parameter with an empty value counts as absent.
        return euci != null && euci.length() != 0;
    }

    /**
     * This method gets the loyalty number of the user if exists.
     *
     * @return the loyalty number or an empty string if doesn't exist.
     */
    public String getLoyaltyMemberId() {
        // The first loyaltyMemberId parameter wins. If there is none, the result is "".
        for (ParameterModel aConditionParameters : conditionParameters) {
            if (aConditionParameters.getName().equals("loyaltyMemberId")) {
                return aConditionParameters.getValue();
            }
        }


        return "";
    }

    @Override
    public String toString() {
        return jsonResponse;
    }

    @Override
    public void fromJson(String jsonResponse) {
        this.jsonResponse = jsonResponse;

        try {
            JSONObject jsonObject = new JSONObject(this.jsonResponse);
            // The raw code is kept in the protected field so subclasses can test its prefix. A
            // missing conditionCode throws here, so nothing else is parsed.
            statusString = jsonObject.getString("conditionCode");

            fillStatus(statusString);

            // The application list is read before the parameters, so a malformed parameter list
            // still leaves the status and the list set.
            fillListOfApplications(jsonObject);

            // Unlike the authentication response, the parameter block is optional here.
            if (jsonObject.has("conditionCodeParameter")) {
                JSONArray parameterList = jsonObject
                        .getJSONObject("conditionCodeParameter")
                        .getJSONArray("parameter");

                for (int i = 0; i < parameterList.length(); i++) {
                    JSONObject parameterObject = (JSONObject) parameterList.get(i);

                    String name = parameterObject.getString("name");
                    String value = parameterObject.getString("value");

                    ParameterModel parameterModel = new ParameterModel(name, value);
                    conditionParameters.add(parameterModel);
                }
            }

        } catch (JSONException e) {
            // The exception is only printed, so callers see whatever was parsed before the
            // failure.
            e.printStackTrace();
        }

    }
}
