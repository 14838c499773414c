/*
 * Parses one newsletter topic from JSON into four strings and keeps the raw text, which toString
 * returns unchanged.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.common.interfaces.JSONNable;

import com.lorvidex.sso_lib.utils.Util;


import org.json.JSONException;
import org.json.JSONObject;

public class NewsLetterTopicModel implements JSONNable {
    private String topicId = "";
    private String jsonData = "";
    private String parentTopicId = "";
    private String topicName = "";
    private String suscribedFlag = "";

    public String getTopicId() {
        return topicId;
    }

    public String getParentTopicId() {
        return parentTopicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getSubscribedFlag() {
        return suscribedFlag;
    }

    public NewsLetterTopicModel() {

    }

    @Override
    public void fromJson(String jsonData) {
        // The raw text is saved before parsing, so toString still returns it when parsing fails.
        this.jsonData = jsonData;
        try {
            JSONObject jsonObject = new JSONObject(this.jsonData);
            // Ids are read with the int helper but are held as strings, like the other fields.
            topicId = Util.getIntAttribute(jsonObject, "topicId");
            parentTopicId = Util.getIntAttribute(jsonObject, "parentTopicId");
            topicName = Util.getStringAttribute(jsonObject, "topicName");
            suscribedFlag = Util.getStringAttribute(jsonObject, "subscribedFlag");
        } catch (JSONException e) {

        }
    }

    @Override
    public String toString() {
        return jsonData;
    }
}
