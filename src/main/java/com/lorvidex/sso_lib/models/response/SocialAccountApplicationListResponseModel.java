/*
 * Turns a JSON reply that lists a user's linked social applications into a message, a status enum
 * and a list of SocialAccountApplicationListModel items, and keeps the raw text for toString.
 * fromJson fills all of these, so the getters return their defaults until it has run.
 */
package com.lorvidex.sso_lib.models.response;

import com.lorvidex.common.model.Model;
import com.lorvidex.common.interfaces.JSONNable;

import com.lorvidex.sso_lib.models.SocialAccountApplicationListModel;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialAccountApplicationListResponseModel extends Model implements JSONNable {

    public enum SocialAccountApplicationStatus {
        LOOKUP_SUCCESSFULL,
        NO_SOCIAL_APPS_LINKED,
        INVALID_UCI,
        INVALID_VERSION
    }

    private String message = "";
    private String statusString = "";
    private ArrayList<SocialAccountApplicationListModel> socialApplications = new ArrayList<>();
    /**
     * Stays null when the reply has no conditionCode or its code matches none of the four known
     * values, so callers of getStatus must handle null.
     */
    private SocialAccountApplicationStatus status = null;
    private String jsonResponse = "";

    /**
     * Parses the json response
     *
     * @param response
     */
    @Override
    public void fromJson(String response) {

        // Stored before parsing so toString still returns the raw reply when the JSON turns out to
        // be malformed.
        jsonResponse = response;

        try {
            JSONObject json = new JSONObject(response);
            JSONArray parameters;

            if (json.has("conditionCodeParameter")) {
                JSONObject con = json.getJSONObject("conditionCodeParameter");
                parameters = con.getJSONArray("parameter");
                // optJSONObject returns null for an empty array or a non-object first entry, so
                // message keeps its previous value; only the first parameter is read.
                JSONObject first = parameters.optJSONObject(0);
                if (first != null) {
                    message = first.optString("value", message);
                }
            }

            if (json.has("conditionCode")) {
                statusString = json.getString("conditionCode");
                fillStatus(statusString);
            }

            if (json.has("socialApplications")) {
                JSONObject category = json.getJSONObject("socialApplications");
                JSONArray e = category.getJSONArray("socialApplication");

                // Each element is serialized back to a string and parsed again by the item model's
                // constructor.
                for (int i = 0; i < e.length(); i++) {
                    SocialAccountApplicationListModel model = new SocialAccountApplicationListModel(e.get(i).toString());
                    socialApplications.add(model);
                }

            }

        } catch (JSONException e) {
            // Any JSONException resets every parsed field, including items already added, so a bad
            // element in the middle of the array leaves an empty list; jsonResponse is kept.
            statusString = "";
            status = null;
            socialApplications = new ArrayList<>();
            message = "";
        }

    }

    /**
     * Fill the status enum depending on the response conditionCode
     *
     * @param authenticationStatus
     */
    private void fillStatus(String authenticationStatus) {
        // Codes must match exactly; an unrecognised code leaves status unchanged.
        if (authenticationStatus.equals("SCV_SCL_APPS_0001")) {
            status = SocialAccountApplicationStatus.LOOKUP_SUCCESSFULL;
        } else if (authenticationStatus.equals("SCV_SCL_APPS_0002")) {
            status = SocialAccountApplicationStatus.NO_SOCIAL_APPS_LINKED;
        } else if (authenticationStatus.equals("SCV_SCL_APPS_0003")) {
            status = SocialAccountApplicationStatus.INVALID_UCI;
        } else if (authenticationStatus.equals("SCV_SCL_APPS_0004")) {
            status = SocialAccountApplicationStatus.INVALID_VERSION;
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
    public SocialAccountApplicationStatus getStatus() {
        return status;
    }

    /**
     * @return the social applications
     */
    public ArrayList<SocialAccountApplicationListModel> getSocialApplications() {
        return socialApplications;
    }

    /**
     * @return the json response
     */
    @Override
    public String toString() {
        return jsonResponse;
    }
}
