package com.lorvidex.confirmed.data.constants;

/**
 * One of these strings picks which prompts the registration flow shows. Values must stay unique,
 * since equal strings would select the same branch.
 */
public class RegistrationStates {

    /** User not registered, go to login and email prompt, then go into register */
    public static final String NEW_ACCOUNT = "RegistrationStates.new_account";

    /** User already in account, allow login and password prompt only, then go into registration */
    public static final String CONFIRM_ACCOUNT = "RegistrationStates.confirm_account";

    /** User already in account, already chinese, allow login and password prompt, then re-register */
    public static final String CONFIRM_CHINA_ACCOUNT = "RegistrationStates.confirm_china_account";

    /** User has a new account via email but has no SMS info */
    public static final String NEW_CHINA_ACCOUNT = "RegistrationStates.new_china_account";

    /** User just created a China account */
    public static final String UPGRADE_ACCOUNT = "RegistrationStates.upgrade_account";

    /** Allow user input a new number, on re-registration */
    public static final String CHANGE_PHONE = "RegistrationStates.change_phone";

}
