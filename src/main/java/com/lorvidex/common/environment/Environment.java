/*
 * Lists the deployment environments, each with the lowercase text that fromString matches against.
 */
package com.lorvidex.common.environment;

public enum Environment {
    STAGING("staging"),
    PRODUCTION("production"),
    DEV("develop"),
    DEVTEST("dev-test");

    private String value;

    public String getValue() {
        return value;
    }

    Environment(String value) {
        this.value = value;
    }

    public static Environment fromString(String environment) {
        // Compares case-insensitively and falls back to PRODUCTION for any other text, e.g.
        // "Develop" gives DEV and "prod" gives PRODUCTION; a null argument throws
        // NullPointerException.
        return environment.toLowerCase().equals("staging") ? Environment.STAGING :
                environment.toLowerCase().equals("develop") ? Environment.DEV :
                        environment.toLowerCase().equals("dev-test") ? Environment.DEVTEST :
                                Environment.PRODUCTION;
    }
}
