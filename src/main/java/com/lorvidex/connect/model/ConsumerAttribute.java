/*
 * One name/value string pair serialized as attributeName and attributeValue; ConsumerAttributes
 * builds these from its add calls.
 */
package com.lorvidex.connect.model;

import com.google.gson.annotations.SerializedName;

public class ConsumerAttribute {
    @SerializedName("attributeName")
    public String name;

    @SerializedName("attributeValue")
    public String value;

    public ConsumerAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
