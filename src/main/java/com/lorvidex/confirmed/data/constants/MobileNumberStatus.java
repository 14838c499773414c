/*
 * Three string states for a phone number: absent, present but not tied to an account, or present
 * and tied to an account.
 */
package com.lorvidex.confirmed.data.constants;

public class MobileNumberStatus {
    public static final String NUMBER_DOES_NOT_EXIST = "MobileNumberStatus.number_does_not_exist";
    public static final String NUMBER_EXIST_IS_NOT_ACCOUNT = "MobileNumberStatus.number_exist_is_not_account";
    public static final String NUMBER_EXIST_IS_ACCOUNT = "MobileNumberStatus.number_exist_is_account";

}
