/*
 * Error codes for SCV operations, covering lookup, password, session, Adidas verification, server,
 * call-limit, lock and SMS-code failures.
 */
package com.lorvidex.confirmed.data.constants;

public enum ScvError {
    UNKNOWN,
    EMAIL_DOES_NOT_EXIST,
    EMAIL_BLOCKED,
    SCV_GET_USER_ERROR,
    SCV_EXCEPTION,
    INVALID_PASSWORD,
    ACTIVE_SESSION,
    ADIDAS_NOT_VERIFIED,
    ADIDAS_TOKEN_EXPIRED,
    INTERNAL_SERVER_ERROR,
    CALL_LIMIT_REACHED,
    ACCOUNT_LOCKED,
    SMS_ACTIVE,
    SMS_CODE_INVALID,
    SMS_MAX_TRIES,
    SMS_NO_ACTIVE,
}
