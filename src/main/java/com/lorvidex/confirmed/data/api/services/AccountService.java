/*
 * Declares the account operations: consent content, account creation and update, phone and
 * password changes, account and email lookups, login, logout and fetching the user. Every method
 * returns void, so callers cannot get results from a return value. Each ACTION_ constant gives an
 * operation a distinct string name with the AccountService_ prefix.
 */
package com.lorvidex.confirmed.data.api.services;

import android.content.Context;

import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserVO;
import com.lorvidex.confirmed.data.vo.user.UserProfileVO;

public interface AccountService
{

    /**
     * As interface fields, these constants are implicitly public, static and final.
     */
    String ACTION_GET_CONSENT = "AccountService_getConsentContent";
    String ACTION_CREATE_ACCOUNT = "AccountService_createAccount";
    String ACTION_UPDATE_ACCOUNT = "AccountService_updateAccount";
    String ACTION_LOOKUP_MOBILE_NUMBER = "AccountService_lookupMobileNumber";
    String ACTION_UPDATE_PHONE_NUMBER = "AccountService_updatePhoneNumber";
    String ACTION_LOOKUP_ACCOUNT = "AccountService_lookupAccount";
    String ACTION_LOOKUP_EMAIL = "AccountService_lookupEmail";
    String ACTION_RESET_PASSWORD = "AccountService_resetPassword";
    String ACTION_UPDATE_PASSWORD = "AccountService_updatePassword";
    String ACTION_LOGIN = "AccountService_login";
    String ACTION_GET_RESET_PASSWORD_CODE = "AccountService_getResetPasswordCode";
    String ACTION_LOGOUT = "AccountService_logout";
    String ACTION_GET_USER = "AccountService_getUser";

    /**
     * The validator ID, country code and legal entity can be set ahead of time with these setters,
     * yet getConsentContent also takes all three as arguments.
     */
    void setValidatorID(String validatorID);

    void setCountryCode(String countryCode);

    void setLegalEntity(String legalEntity);

    void getConsentContent(Context context, String validatorID, String countryCode, String legalEntity);

    void createAccount(Context context, AuthenticateUserVO authenticateUserVO);

    void createAccount(Context context, AdidasAccountVO authenticateUserVO);

    void updateAccount(Context context, AdidasAccountVO authenticateUserVO, boolean saveCredentialsInCM);

    void updatePhoneNumber(Context context, String phoneNumber, String countryCode);

    void lookupAccount(Context context);

    void lookupEmail(Context context, String email);

    void resetPassword(Context context, String email);

    /**
     * Unlike the email-only overload, this resetPassword takes the new password twice, a reset
     * code and a password. getResetPasswordCode is the call that takes a validator ID and the
     * email.
     */
    void resetPassword(Context context, String newPassword, String newPasswordConf, String resetCode, String password);

    void updatePassword(Context context, String newPassword, String newPasswordConf, String password);

    void login(Context context, AuthenticateUserVO authenticateUserVO);

    void login(Context context, String email, String password);

    void getResetPasswordCode(Context context, String validatorID, String email);

    void logOut(Context context);

    void getUser(Context context);

    /**
     * Differs from the other updateAccount overload by taking a UserProfileVO and having no flag
     * for saving credentials.
     */
    void updateAccount(Context context, UserProfileVO userProfileVO);

}
