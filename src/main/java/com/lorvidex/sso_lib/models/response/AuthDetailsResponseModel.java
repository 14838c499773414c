package com.lorvidex.sso_lib.models.response;

import com.lorvidex.common.interfaces.JSONNable;

import com.lorvidex.sso_lib.models.ParameterModel;
import com.lorvidex.sso_lib.models.SCVModel;
import com.lorvidex.sso_lib.models.SocialModel;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses an authentication response into a status, its condition parameters, and social and SCV
 * models built from the same raw response.
 */
public class AuthDetailsResponseModel implements JSONNable {

    /**
     * The enum that represents the authentication status
     */
    public enum AuthStatus {

        /**
         * The user has successfully authenticated
         */
        AUTHENTICATED,

        /**
         * The account exists in eUCI
         */
        EXT_AUTH_POTENTIAL_SCV_MATCH,

        /**
         * The account does not exists in eUCI
         */
        EXT_AUTH_NO_SCV_MATCH
    }

    private String jsonData;
    /**
     * This is null unless fromJson finds one of the three known condition codes and parses the
     * whole response.
     */
    private AuthStatus authStatus = null;
    private ArrayList<ParameterModel> conditionParameters = new ArrayList<ParameterModel>();
    /**
     * Both models start from "" and are only ever replaced by new objects, so getSocial and getSCV
     * never return null, even if parsing fails.
     */
    private SocialModel socialModel = new SocialModel("");
    private SCVModel scvModel = new SCVModel("");

    @Override
    public void fromJson(String jsonData) {
        this.jsonData = jsonData;

        try {
            JSONObject response = new JSONObject(jsonData);

            // getString throws if conditionCode is missing, which ends parsing before anything
            // else is read.
            authStatus = fromStringToAuthStatus(response.getString("conditionCode"));

            // Here conditionCodeParameter is required and not checked with has first. If it is
            // absent, the exception skips building the social and SCV models.
            JSONArray parameterList = response
                    .getJSONObject("conditionCodeParameter")
                    .getJSONArray("parameter");

            for (int i = 0; i < parameterList.length(); i++) {
                JSONObject parameterObject = (JSONObject) parameterList.get(i);

                ParameterModel parameterModel = new ParameterModel(
                        parameterObject.getString("name"),
                        parameterObject.getString("value"));

                conditionParameters.add(parameterModel);
            }

            // These are built only after the parameter list has parsed, and each one is given the
            // whole raw response.
            socialModel = new SocialModel(jsonData);
            scvModel = new SCVModel(jsonData);

        } catch (JSONException e) {
            // Malformed response: drop what was parsed so far, so a null status marks the failure.
            authStatus = null;
            conditionParameters.clear();
        }
    }

    /**
     * A helper to convert a conditionCode String into a {@link AuthStatus}
     *
     * @param conditionCode The conditionCode response
     * @return The enum which represents the status.
     */
    private AuthDetailsResponseModel.AuthStatus
    fromStringToAuthStatus(String conditionCode) {
        //AUTHENTICATED
        if (conditionCode.equals("SCV_REST_AUTH_0001")) {
            return AuthStatus.AUTHENTICATED;
        }

        //EXT_AUTH_POTENTIAL_SCV_MATCH
        if (conditionCode.equals("SCV_REST_AUTH_0002")) {
            return AuthStatus.EXT_AUTH_POTENTIAL_SCV_MATCH;
        }

        //EXT_AUTH_NO_SCV_MATCH
        if (conditionCode.equals("SCV_REST_AUTH_0003")) {
            return AuthStatus.EXT_AUTH_NO_SCV_MATCH;
        }

        // Any other condition code leaves the status as null.
        return null;
    }

    /**
     * Gets the status code that indicates if the social user was
     * authenticated.
     *
     * @return The status code value.
     */
    public AuthDetailsResponseModel.AuthStatus getAuthStatus() {
        return authStatus;
    }

    /**
     * Gets the list of parameters that contain the information about the user.
     *
     * @return The list of parameters.
     */
    public ArrayList<ParameterModel> getConditionCodeParameters() {
        return conditionParameters;
    }

    /**
     * This method returns an object {@link SocialModel} that
     * contains the information about the social user that was
     * lookup in SCV.
     *
     * @return The page object that contains all parameters.
     */
    public SocialModel getSocial() {
        return socialModel;
    }

    /**
     * This method returns an object {@link SCVModel} that
     * contains the information about the SCV user that was
     * found.
     *
     * @return The page object that contains all parameters.
     */
    public SCVModel getSCV() {
        return scvModel;
    }

    @Override
    public String toString() {
        return jsonData;
    }

    /**
     * Checks if the social user has a password in the brand account, or doesn't
     *
     * @return true if it has.
     */
    public boolean passwordExists() {
        // Only the first pwd_exists parameter counts. Only the exact value "Y" gives true, and a
        // missing parameter gives false.
        for (ParameterModel aConditionParameters : conditionParameters) {
            if (aConditionParameters.getName().equals("pwd_exists")) {
                if (aConditionParameters.getValue().equals("Y")) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
}
