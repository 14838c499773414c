package com.lorvidex.connect.model;

import o.lD;

/**
 * Name and value pair, stored as given with no checks.
 */
public class ConsumerAttribute {
    @lD(a = "attributeName")
    public String name;

    @lD(a = "attributeValue")
    public String value;

    public ConsumerAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
