/*
 * Checked exception whose fixed message asks for a clientId meta-data entry in the manifest's
 * application tag.
 */
package com.lorvidex.common.exception;

public class ClientIdNotFound extends Exception {
    public ClientIdNotFound() {
        super("Did you define the client id in your manifest? You should define it inside the application tag as <meta-data android:name=\"clientId\" android:value=\test_mobile_app\" />");
    }
}
