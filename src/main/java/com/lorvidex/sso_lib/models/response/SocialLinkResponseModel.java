/*
 * Turns the JSON reply to a social-link request into a message, a link status and an optional
 * OAuth token, and keeps the raw text for toString. fromJson must run before the getters return
 * parsed values. A token in the reply is what hasOAuthToken reports as being ready to log in.
 */
package com.lorvidex.sso_lib.models.response;

import com.lorvidex.common.model.Model;
import com.lorvidex.common.interfaces.JSONNable;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialLinkResponseModel extends Model implements JSONNable {

    public enum SocialLinkStatus {
        NONE,
        LINK_CREATED,
        LINK_EXISTS_LINK_APP_ADDED,
        LINK_EXISTS_NO_UPDATE_REQUIRED,

    }

    private String message = "";
    /**
     * Holds the raw conditionCode even when fillStatus does not recognise it, so subclasses can
     * inspect it.
     */
    protected String statusString = "";
    /**
     * Stays NONE when conditionCode is missing or is not one of the three codes handled in
     * fillStatus.
     */
    private SocialLinkStatus status = SocialLinkStatus.NONE;
    private String jsonResponse = "";
    private String oAuthToken = "";

    /**
     * Parses the json response
     *
     * @param response
     */
    @Override
    public void fromJson(String response) {
        jsonResponse = response;

        try {
            JSONObject json = new JSONObject(response);
            JSONArray parameters;

            if (json.has("conditionCodeParameter")) {
                JSONObject con = json.getJSONObject("conditionCodeParameter");
                parameters = con.getJSONArray("parameter");
                JSONObject first = parameters.optJSONObject(0);
                if (first != null) {
                    // Falls back to the current message when the first parameter has no value key.
                    message = first.optString("value", message);
                }
            }

            if (json.has("conditionCode")) {
                statusString = json.getString("conditionCode");
                fillStatus(statusString);
            }
            // Set only when the key exists, so the empty default is what makes hasOAuthToken
            // return false.
            if(json.has("oAuthToken")) {
                oAuthToken = json.getString("oAuthToken");
            }

        } catch (JSONException e) {
            // The exception is only printed, not rethrown; fields set before the failure keep
            // their values and the rest keep their defaults.
            e.printStackTrace();
        }
    }

    /**
     * Set status enum depending on response conditionCode
     *
     * @param statusStr
     */
    private void fillStatus(String statusStr) {
        if (statusStr.equals("SCV_SCL_LNK_0001")) {
            status = SocialLinkStatus.LINK_CREATED;
        } else if (statusStr.equals("SCV_SCL_LNK_0002")) {
            status = SocialLinkStatus.LINK_EXISTS_LINK_APP_ADDED;
        } else if (statusStr.equals("SCV_SCL_LNK_0003")) {
            status = SocialLinkStatus.LINK_EXISTS_NO_UPDATE_REQUIRED;
        }
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return the status enum
     */
    public SocialLinkStatus getStatus() {
        return status;
    }

    /**
     * @return the json response
     */
    @Override
    public String toString() {
        return jsonResponse;
    }

    /**
     * @return oAuthToken
     */
    public String getOAuthToken() {
        return oAuthToken;
    }

    /**
     * @return boolean value if we got an oAuthtoken and are ready to login
     */
    public boolean hasOAuthToken() {
        // Safe to call before fromJson because oAuthToken starts as an empty string, not null.
        return !oAuthToken.isEmpty();
    }
}
