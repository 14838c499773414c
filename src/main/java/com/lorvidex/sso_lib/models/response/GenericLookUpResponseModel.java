package com.lorvidex.sso_lib.models.response;

import com.lorvidex.common.model.Model;
import com.lorvidex.common.interfaces.JSONNable;

import com.lorvidex.sso_lib.models.ParameterModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the responses from the api.
 * This is for generic lookup looks
 */
public class GenericLookUpResponseModel extends Model implements JSONNable {

    /**
     * SOURCE retention keeps this marker out of the class file. It has no effect at runtime and
     * lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GenericLookupSCVCode {
    }

    /**
     * 0 is both the field's default before parsing and the result for any code that does not
     * match.
     */
    public static final int UNKOWN_SERVER_CODE = 0;

    public static final int EMAIL_DONT_EXIST = 1;
    public static final int EMAIL_EXIST_AS_IDENTIFICATION_EMAIL = 2;
    public static final int INSUFFICIENT_INFO = 3;
    public static final int INVALID_LOYALTY_CARD_TYPE = 4;
    public static final int ACCOUNT_BLOCKED = 5;
    public static final int INVALID_EMAIL_FORMAT = 6;
    public static final int MISSING_LEGAL_ENTITY = 7;
    public static final int MISSING_LOYALTY_TYPE = 8;
    public static final int MISSING_LOYALTY_INFO_FOR_COUNTRY_AND_BRAND = 9;
    public static final int NO_LOYALTY_ID_AND_TYPE_RECORD = 10;
    public static final int MULTIPLE_RECORDS_WITH_LOYALTY_ID_AND_TYPE = 11;
    public static final int COUNTRY_NOT_AVAILABLE = 12;
    /**
     * 13 is a separate value from INSUFFICIENT_INFO (3), so checking only one of them misses the
     * other.
     */
    public static final int INSSUFICIENT_INFO = 13;

    private
    @GenericLookupSCVCode
    int mScvResponseCode;

    /**
     * This is a string representation of the status code
     * returned by the api
     */
    protected String statusString = "";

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
    private ArrayList<ParameterModel> conditionParameters = new ArrayList<>();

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

    @Override
    public void fromJson(String jsonResponse) {
        this.jsonResponse = jsonResponse;

        try {
            JSONObject jsonObject = new JSONObject(this.jsonResponse);
            statusString = jsonObject.getString("conditionCode");
            // If conditionCode is missing, the exception skips this line and the code stays 0.
            mScvResponseCode = toSCVReponseCode(statusString);
            // The applications are read before the parameters, so a malformed parameter list does
            // not lose them.
            fillListOfApplications(jsonObject);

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
            // The exception is only printed, so fields set before the failure keep their values.
            e.printStackTrace();
        }
    }

    /**
     * Gets the internal mapping for the SCV response code.
     *
     * @return The SCV code.
     */
    public
    @GenericLookupSCVCode
    int getSCVResponseCode() {
        return mScvResponseCode;
    }


    /**
     * Gets the raw representation of the response code.
     *
     * @return The status string from the lookup response.
     */
    public String getStatusString() {
        return statusString;
    }

    /**
     * Each code is matched exactly and case-sensitively. Any string not listed below maps to
     * UNKOWN_SERVER_CODE.
     */
    private Integer toSCVReponseCode(String conditionCode) {
        if (conditionCode.equals("iCCD_GNRC_LKUP_0001")) {
            return EMAIL_DONT_EXIST;
        }

        if (conditionCode.equals("iCCD_GNRC_LKUP_0002")) {
            return EMAIL_EXIST_AS_IDENTIFICATION_EMAIL;
        }

        if (conditionCode.equals("iCCD_GNRC_LKUP_0003")) {
            return INSUFFICIENT_INFO;
        }

        if (conditionCode.equals("iCCD_GNRC_LKUP_0004")) {
            return INVALID_LOYALTY_CARD_TYPE;
        }

        if (conditionCode.equals("iCCD_GNRC_LKUP_0005")) {
            return ACCOUNT_BLOCKED;
        }

        if (conditionCode.equals("iCCD_GNRC_LKUP_0006")) {
            return INVALID_EMAIL_FORMAT;
        }

        if (conditionCode.equals("iCCD_GNRC_LKUP_0007")) {
            return MISSING_LEGAL_ENTITY;
        }

        if (conditionCode.equals("iCCD_GNRC_LKUP_0008")) {
            return MISSING_LOYALTY_TYPE;
        }

        if (conditionCode.equals("iCCD_GNRC_LKUP_0009")) {
            return MISSING_LOYALTY_INFO_FOR_COUNTRY_AND_BRAND;
        }

        if (conditionCode.equals("iCCD_GNRC_LKUP_00010")) {
            return NO_LOYALTY_ID_AND_TYPE_RECORD;
        }
        if (conditionCode.equals("iCCD_GNRC_LKUP_00011")) {
            return MULTIPLE_RECORDS_WITH_LOYALTY_ID_AND_TYPE;
        }

        if (conditionCode.equals("iCCD_GNRC_LKUP_00012")) {
            return COUNTRY_NOT_AVAILABLE;
        }

        if (conditionCode.equals("iCCD_GNRC_LKUP_00013")) {
            return INSSUFICIENT_INFO;
        }

        return UNKOWN_SERVER_CODE;
    }
}
