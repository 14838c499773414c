package com.lorvidex.sso_lib.models.response.dev;

import com.lorvidex.sso_lib.models.response.dev.models.ApplicationList;
import com.lorvidex.sso_lib.models.response.dev.models.ParameterModel;
import com.lorvidex.sso_lib.models.response.dev.parse.ApplicationListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.ConditionParameterListAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import o.lC;
import o.lD;
import o.lN;
import o.ll;
import o.lm;
import o.md;

/**
 * Same three fields and tags as CreateAccountResponseModel, except that the field names drop the m
 * prefix. conditionCode stays a raw String.
 */
public class UpdateAccountResponseModel {

    //---------------------------------------------------------------------
    // Member Variables
    //---------------------------------------------------------------------

    @lD(a = "conditionCode")
    private String conditionCode = "";

    @lD(a = "listOfApplications")
    private ApplicationList listOfApplications = new ApplicationList();

    @lC(a = ConditionParameterListAdapter.class)
    @lD(a = "conditionCodeParameter")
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
        // Never returns null. Null input, a parsing exception or a null result each give a new
        // default instance with an empty conditionCode and empty lists.
        try {
            final lm jdb = new lm();
            // Registered on jdb before jdb.a() is called; only the ll returned by that call parses
            // the reply.
            jdb.a(new md<ApplicationList>(){}.getType(), new ApplicationListDeserializer());

            final ll deserializer = jdb.a();

            final Object value = json == null ? null : deserializer.a(new StringReader(json), (Type) UpdateAccountResponseModel.class);
            final UpdateAccountResponseModel object = (UpdateAccountResponseModel) lN.b(UpdateAccountResponseModel.class).cast(value);
            if (object != null) {
                return object;
            }
        } catch (Exception e) {}

        return new UpdateAccountResponseModel();
    }

}
