/*
 * Checked exception whose fixed message asks for a countryOfSite meta-data entry in the manifest's
 * application tag.
 */
package com.lorvidex.common.exception;

public class CountryOfSiteNotFound extends Exception {
    public CountryOfSiteNotFound() {
        super("Did you define the 'countryOfSite' in your manifest? You should define it inside the application tag as <meta-data android:name=\"countryOfSite\" android:value=\"DE\" />");
    }
}
