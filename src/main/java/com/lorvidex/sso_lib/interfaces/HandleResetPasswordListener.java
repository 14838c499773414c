package com.lorvidex.sso_lib.interfaces;

import com.lorvidex.common.exception.SupernovaException;

/**
 * Result of a reset password request; success hands back the email it was sent for.
 */
public interface HandleResetPasswordListener {

    void onHandleResetPasswordSuccess(String email);

    void onHandleResetPasswordError(SupernovaException e);
}
