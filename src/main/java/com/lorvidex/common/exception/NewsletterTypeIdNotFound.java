/*
 * Checked exception whose fixed message asks for a newsletterTypeId meta-data entry inside the
 * manifest's application tag.
 */
package com.lorvidex.common.exception;

public class NewsletterTypeIdNotFound extends Exception {
    public NewsletterTypeIdNotFound() {
        super("Did you define the newsletter type id in your manifest? You should define it inside the application tag as <meta-data android:name=\"newsletterTypeId\" android:value=\test_mobile_app\" />");
    }
}
