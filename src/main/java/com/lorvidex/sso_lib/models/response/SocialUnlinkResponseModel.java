/*
 * Reads the message and condition code from the JSON reply to an unlink request and keeps the code
 * as a raw string, with no enum mapping.
 */
package com.lorvidex.sso_lib.models.response;

import com.lorvidex.common.model.Model;
import com.lorvidex.common.interfaces.JSONNable;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialUnlinkResponseModel extends Model implements JSONNable {

    /**
     * Both fields stay null until fromJson runs, or when their keys are absent, but become empty
     * strings after a parse failure.
     */
    private String mMessage;
    private String mStatus;

    /**
     * Parses the json response
     *
     * @param response
     */
    @Override
    public void fromJson(String response) {

        try {
            JSONObject json = new JSONObject(response);
            JSONArray parameters;

            if (json.has("conditionCodeParameter")) {
                JSONObject con = json.getJSONObject("conditionCodeParameter");
                parameters = con.getJSONArray("parameter");
                JSONObject first = parameters.optJSONObject(0);
                if (first != null) {
                    // The default here is the current mMessage, which may still be null.
                    mMessage = first.optString("value", mMessage);
                }
            }

            if (json.has("conditionCode")) {
                mStatus = json.getString("conditionCode");
            }

        } catch (JSONException e) {
            mMessage = "";
            mStatus = "";
        }
    }

    public String getMessage() {
        return mMessage;
    }

    public String getStatus() {
        return mStatus;
    }
}
