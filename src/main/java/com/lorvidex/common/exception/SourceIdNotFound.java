/*
 * Checked exception whose fixed message asks for a source meta-data entry in the manifest's
 * application tag.
 */
package com.lorvidex.common.exception;

public class SourceIdNotFound extends Exception {
    public SourceIdNotFound() {
        super("Did you define source parameter in your manifest? You should define it inside the application tag as <meta-data android:name=\"source\" android:value=\test_mobile_app\" />");
    }
}
