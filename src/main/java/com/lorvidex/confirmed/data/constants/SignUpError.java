/*
 * Sign-up error codes; a missing country is the only one defined.
 */
package com.lorvidex.confirmed.data.constants;

public enum SignUpError {
    COUNTRY_NOT_FOUND
}
