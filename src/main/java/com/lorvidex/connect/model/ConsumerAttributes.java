/*
 * Gathers name/value attributes under the JSON key consumerAttribute.
 */
package com.lorvidex.connect.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ConsumerAttributes {

    @SerializedName("consumerAttribute")
    public List<ConsumerAttribute> attributes;

    /**
     * Creates the list on first use. Until then the field stays null, and Gson's defaults omit the
     * key.
     */
    public void add(String name, String value) {
        if(attributes == null) attributes = new ArrayList<>();
        attributes.add(new ConsumerAttribute(name, value));
    }
}
