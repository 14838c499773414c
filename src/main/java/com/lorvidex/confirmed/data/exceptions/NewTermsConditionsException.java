package com.lorvidex.confirmed.data.exceptions;

/** New terms and conditions must be accepted. */
public class NewTermsConditionsException extends BlockingException {

    public NewTermsConditionsException() {
        super("New terms and conditions must be accepted.");
    }
}
