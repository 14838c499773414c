/*
 * Names the deployment targets and maps a string back to one of them without regard to case.
 */
package com.lorvidex.common.model;

public enum Environment {

    STAGING("staging"),
    PRODUCTION("production"),
    DEV("develop"),
    DEVTEST("dev-test");

    private String mEnumValue;

    public final String getValue() {
        return mEnumValue;
    }

    Environment(String enumValue) {
        mEnumValue = enumValue;
    }

    /**
     * Matching ignores case, so "Develop" gives DEV. Any other text, including "production" or an
     * unknown name, gives PRODUCTION, and null throws NullPointerException.
     */
    public static Environment getEnumForString(String enumValue) {
        if (enumValue.toLowerCase().equals("staging"))
            return STAGING;
        if (enumValue.toLowerCase().equals("develop"))
            return DEV;
        if (enumValue.toLowerCase().equals("dev-test"))
            return DEVTEST;

        // Return PRODUCTION by default
        return PRODUCTION;
    }

}
