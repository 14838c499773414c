/*
 * Checked exception whose fixed message asks the developer to declare the appUrl meta-data entry
 * in the manifest's application tag.
 */
package com.lorvidex.common.exception;

public class AppUrlNotFound extends Exception {
    public AppUrlNotFound() {
        super("Did you define the 'appUrl' in your manifest? You should define it inside the application tag as <meta-data android:name=\"appUrl\" android:value=\"loyalty://redirect\" />");
    }
}
