/*
 * Keeps model fields as string key/value pairs that serialise to a flat JSON object, and offers
 * helpers that read nested JSON arrays into lists. clone copies the attribute map, so the copy can
 * change without touching the original.
 */
package com.lorvidex.common.model;

import com.lorvidex.common.interfaces.JSONNable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model implements Cloneable{

    protected static final String YES = "Y";
    protected static final String NO = "N";

    protected HashMap<String, String> mAttributes;


    public Model() {
        mAttributes = new HashMap<>();
    }

    public void setVersion(String version){
        mAttributes.put("version",version);
    }

    /**
     * Keys with null values are left out, so putting null drops a field from the JSON but not from
     * the map.
     */
    public JSONObject asJson() throws JSONException {
        JSONObject mJSON = new JSONObject();
        for (Map.Entry<String, String> mEntry : mAttributes.entrySet()) {
            if (mEntry.getValue() != null) {
                mJSON.put(mEntry.getKey(), mEntry.getValue());
            }
        }
        return mJSON;
    }

    public JSONArray asJsonArray() throws JSONException {
        return null;

    }

    /**
     * Reads mJson[key1][key2] as an array, makes a clazz instance for each element with its
     * no-argument constructor, and feeds it the element's JSON text. For {"a":{"b":[{},{}]}} with
     * "a" and "b", it yields two entities. A missing key or a failed element discards everything
     * and returns an empty list.
     */
    public <T> ArrayList<JSONNable> fillArray(JSONObject mJson, Class<T> clazz, String key1, String key2) {
        ArrayList<JSONNable> arrayList= new ArrayList<>();
        try {
            JSONObject jsonObject=mJson.getJSONObject(key1);
            JSONArray jArray = jsonObject.getJSONArray(key2);
            for (int i = 0; i < jArray.length(); i++) {
                // clazz must implement JSONNable and have an accessible no-argument constructor.
                JSONNable entity=(JSONNable)clazz.newInstance();
                String jString=jArray.get(i).toString();
                entity.fromJson(jString);
                arrayList.add(entity);
            }
        }catch(InstantiationException | IllegalAccessException | JSONException e) {
            arrayList = new ArrayList<>();

        }
        return arrayList;
    }

    /**
     * Same lookup as fillArray, but each element is read as a string.
     */
    public ArrayList<String> fillStringArray(JSONObject mJson, String key1, String key2) {
        ArrayList<String> arrayList= new ArrayList<>();
        try {
            JSONObject jsonObject=mJson.getJSONObject(key1);
            JSONArray jArray = jsonObject.getJSONArray(key2);
            for (int i = 0; i < jArray.length(); i++) {
                String jString=jArray.getString(i);
                arrayList.add(jString);
            }
        }catch(JSONException e) {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }


    @Override
    public Object clone() {
        Model cloned = null;
        try {
            cloned = (Model)super.clone();
            cloned.mAttributes = new HashMap<>(mAttributes);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloned;
    }
}
