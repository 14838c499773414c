package com.lorvidex.sso_lib.models.response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateAndUpdateAccountResponseModel extends SocialLinkResponseModel {

    private ArrayList<String> listOfApplications = new ArrayList<String>();

    @Override
    public void fromJson(String jsonResponse) {
        // The parent parses first, so the status fields are already set before the application
        // list is read.
        super.fromJson(jsonResponse);

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);

            fillListOfApplications(jsonObject);

        } catch (JSONException e) {
            // On a parse failure the list is reset to an empty list, never null.
            listOfApplications = new ArrayList<String>();
        }
    }

    private void fillListOfApplications(JSONObject jsonObject) {
        listOfApplications = fillStringArray(jsonObject,
                "listOfApplications",
                "application");
    }

    /**
     * This method checks if it's necessary to include the call to a
     * SocialLink method.
     *
     * @return true if a social link is necessary.
     */
    public boolean includeSocialLink() {
        // Any condition code that does not start with "iCCD" asks for a social link.
        return !statusString.startsWith("iCCD");
    }

    /**
     * The list of applications the user is registered in.
     *
     * @return The list of applications.
     */
    public ArrayList<String> getApplicationsList() {
        return listOfApplications;
    }
}
