/*
 * Integer error codes grouped by range: small values for registration outcomes, the 1000s for
 * connection, the 2000s for authentication, the 3000s for server errors, and 4001 for an expired
 * session.
 */
package com.lorvidex.confirmed.data.constants;

public class SocketErrorCodes {
    /**
     * NO_ERROR is -1 so that 0 can mean an unknown error; an unset int field defaults to 0 in Java
     * and therefore reads as UNKNOWN, not as no error.
     */
    public static final int NO_ERROR = -1;
    public static final int UNKNOWN = 0;

    // registration
    public static final int ALL_GONE = 1;
    public static final int RANGE_GONE = 2;
    public static final int TIMES_UP = 3;

    // connection
    /**
     * General catch-all
     */
    public static final int GENERAL_ERROR = 1000;
    public static final int VALIDATION_FAIL = 1001;

    // authentication
    public static final int INVALID_ACCESS_TOKEN = 2001;
    public static final int CONFLICTING_ACCESS_TOKEN = 2002;
    public static final int USER_NOT_IDENTIFIED = 2003;

    // server errors
    public static final int USER_ALREADY_CLAIMED = 3001;
    public static final int USER_BLACKLISTED = 3002;
    public static final int CLAIM_TOO_SOON = 3003;
    public static final int INVALID_STATUS = 3004;
    public static final int RESERVATION_NOT_CLAIMED = 3005;
    public static final int INCORRECT_LOCATION = 3006;
    /**
     * The only 4000-range code, although it sits under the server errors heading.
     */
    public static final int SESSION_EXPIRED = 4001;
}
