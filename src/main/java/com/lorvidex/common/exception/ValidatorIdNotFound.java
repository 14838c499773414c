/*
 * Checked exception whose fixed message asks for a validatorId meta-data entry in the manifest's
 * application tag.
 */
package com.lorvidex.common.exception;

public class ValidatorIdNotFound extends Exception {
    public ValidatorIdNotFound() {
        super("Did you define the 'validatorId' in your manifest? You should define it inside the application tag as <meta-data android:name=\"validatorId\" android:value=\"loyalty4oauth\" />");
    }
}
