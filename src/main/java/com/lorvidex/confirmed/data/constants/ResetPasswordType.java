/*
 * Two reset channel values, "email" and "sms".
 */
package com.lorvidex.confirmed.data.constants;

public class ResetPasswordType {
    public static final String EMAIL = "email";
    public static final String SMS = "sms";
}
