/*
 * Parses the reply of an account-update call into a condition code, an application list and
 * condition parameters, the same shape as the account-creation reply. fromJson registers
 * ApplicationListDeserializer for the ApplicationList field and leaves the parameter list to its
 * field adapter. A field keeps its initial value when the JSON lacks its key.
 */
package com.lorvidex.sso_lib.models.response.dev;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.models.ApplicationList;
import com.lorvidex.sso_lib.models.ParameterModel;
import com.lorvidex.sso_lib.models.response.dev.parse.ApplicationListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.ConditionParameterListAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class UpdateAccountResponseModel {

    //---------------------------------------------------------------------
    // Member Variables
    //---------------------------------------------------------------------

    @SerializedName("conditionCode")
    private String conditionCode = "";

    @SerializedName("listOfApplications")
    private ApplicationList listOfApplications = new ApplicationList();

    @JsonAdapter(ConditionParameterListAdapter.class)
    @SerializedName("conditionCodeParameter")
    private ArrayList<ParameterModel> conditionParameters = new ArrayList<ParameterModel>();

    //---------------------------------------------------------------------
    // Getters and Setters
    //---------------------------------------------------------------------

    public String getConditionCode() {
        return conditionCode;
    }

    public ApplicationList getListOfApplications() {
        return listOfApplications;
    }

    public ArrayList<ParameterModel> getConditionParameters() {
        return conditionParameters;
    }

    //---------------------------------------------------------------------
    // Public Methods
    //---------------------------------------------------------------------

    public static UpdateAccountResponseModel fromJson(final String json) {
        try {
            final GsonBuilder jdb = new GsonBuilder();
            // The anonymous TypeToken subclass captures ApplicationList as the key. Gson applies
            // the deserializer only to values declared with exactly that type, here
            // listOfApplications.
            jdb.registerTypeAdapter(new TypeToken<ApplicationList>(){}.getType(), new ApplicationListDeserializer());

            final Gson deserializer = jdb.create();

            // Null input bypasses Gson, and Class.cast passes the null through to the check below.
            final Object value = json == null ? null : deserializer.fromJson(new StringReader(json), (Type) UpdateAccountResponseModel.class);
            final UpdateAccountResponseModel object = UpdateAccountResponseModel.class.cast(value);
            if (object != null) {
                return object;
            }
        } catch (Exception e) {}

        // Default instance for null input, null results and any exception, which the catch
        // discards.
        return new UpdateAccountResponseModel();
    }

}
