/*
 * A package-private request for master data of a chosen type, with the type stored lower-cased,
 * plus a source and an optional list of criteria parameters. asJson adds those parameters under
 * "criteria" on top of the parent's JSON.
 */
package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.common.model.Model;

import java.util.ArrayList;


import org.json.JSONException;
import org.json.JSONObject;

class MasterDataRequestModel extends Model {

    protected static final String MASTER_TYPE_DATA = "masterDataType";
    protected static final String SOURCE = "source";
    protected static final String CRITERIA="criteria";
    protected static final String PARAMETER="parameter";
    /**
     * Starts as an empty list, so asJson adds nothing until parameters are set;
     * setCriteriaParameters replaces the list by reference.
     */
    ArrayList<CriteriaParameter> mCriteriaParameters=new ArrayList<>();

    public String getMasterDataType(){ return  mAttributes.get(MASTER_TYPE_DATA); }

    public String getSource(){
        return mAttributes.get(SOURCE);
    }

    /**
     * Lower-cased from the enum's toString, so NEWSLETTERS is stored as "newsletters".
     */
    public void setMasterDataType(DataType dataType){ mAttributes.put(MASTER_TYPE_DATA,dataType.toString().toLowerCase()); }

    public void setSource(String source){
        mAttributes.put(SOURCE,source);
    }

    public void setCriteriaParameters(ArrayList<CriteriaParameter> criteriaParameters) {
        mCriteriaParameters = criteriaParameters;
    }

    @Override
    public JSONObject asJson() throws JSONException {
        JSONObject object = super.asJson();
        // A null or empty list leaves the JSON from super.asJson() unchanged. The parameters go
        // as {"parameter": ...} under the "criteria" key, a list when there are several.
        if(mCriteriaParameters != null && mCriteriaParameters.size()>0) {
            JSONObject root = new JSONObject();
            for(int count=0; count < mCriteriaParameters.size(); count++) {
                // With three parameters, the first accumulate stores a plain object, the second
                // turns "parameter" into a two-element JSONArray and the third appends to it.
                root.accumulate(PARAMETER, mCriteriaParameters.get(count).asJson());
            }
            object.put(CRITERIA, root);
        }
        return object;
    }

    public enum DataType{
        NEWSLETTERS,
        COUNTRY
    }
}
