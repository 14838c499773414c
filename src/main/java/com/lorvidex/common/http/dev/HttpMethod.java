/*
 * Declares the two request methods, GET and POST.
 */
package com.lorvidex.common.http.dev;

public enum HttpMethod {
    GET,
    POST
}
