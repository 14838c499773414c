package com.lorvidex.sso_lib.models;

/**
 * One name / value pair of a response's condition code parameters.
 */
public class ParameterModel {

    private String name;
    private String value;

    public ParameterModel(String name, String value) {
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
