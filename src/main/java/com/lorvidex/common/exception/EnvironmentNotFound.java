/*
 * Checked exception whose fixed message asks for an environment meta-data entry in the manifest's
 * application tag.
 */
package com.lorvidex.common.exception;

public class EnvironmentNotFound extends Exception {
    public EnvironmentNotFound() {
        super("Did you define the 'environment' in your manifest? You should define it inside the application tag as <meta-data android:name=\"environment\" android:value=\"staging\" />");
    }
}
