/*
 * Holds one request header as a name and a value, both fixed at construction, with getters only
 * and no setters.
 */
package com.lorvidex.common.http.dev;

/**
 * One HTTP request header.
 */
public class Header {

    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
