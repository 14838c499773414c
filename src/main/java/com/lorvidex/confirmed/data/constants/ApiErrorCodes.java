/*
 * Error identifiers in three forms: dotted string keys such as "error.auth", literal texts
 * returned by an external account service, and integer codes for that service's failures.
 */
package com.lorvidex.confirmed.data.constants;

public class ApiErrorCodes {

    public static final String AUTH_ERROR = "error.auth";
    /* adidas api errors */
    public static final String AUTH_ERROR_MESSAGE = "Unauthorized";
    public static final String ADIDAS_INVALID_LOGIN = "invalid_grant";
    /**
     * The whole sentence is the value, so an equality test against it matches only text identical
     * in wording, case and punctuation.
     */
    public static final String ADIDAS_INVALID_REQUEST = "Account temporarily locked because number of failed logins was exceeded or max number of invalid tokens was attempted to be revoked";
    /**
     * Zero lies outside the HTTP status range, so it cannot collide with a real status.
     */
    public static final int ADIDAS_UNKNOWN_ERROR = 0;
    /**
     * 429 and 500 are the standard HTTP statuses for too many requests and internal server error.
     */
    public static final int ADIDAS_CALL_LIMIT_REACHED = 429;
    public static final int ADIDAS_INTERNAL_SERVER_ERROR = 500;
    /* api errors */
    public static final String SESSION_ACTIVE = "error.auth.session.active";
    public static final String SMS_ACTIVE = "error.sms.active";
    public static final String EUCI_NOT_FOUND = "error.look_up.euci";
    public static final String REGISTRATION_CLOSED = "error.event.registration.closed";

}
