/*
 * A stateless shared filter that LoginFunction applies to login statuses before mapping them.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.constants.LoginStatus;

import io.reactivex.functions.Predicate;

/**
 * Predicate to test if login was successful.
 */
final class LoginSuccessPredicate implements Predicate<Object>
{
    private static final LoginSuccessPredicate INSTANCE = new LoginSuccessPredicate();

    private LoginSuccessPredicate()
    {
    }

    public static Predicate<Object> getInstance()
    {
        return INSTANCE;
    }

    @Override
    public boolean test(Object loginStatus) throws Exception
    {
        // Returns true only for the one success constant compared here. A non-LoginStatus value
        // throws ClassCastException from the cast.
        return (LoginStatus) loginStatus == LoginStatus.LOGIN_ADIDAS_SUCCESS;
    }
}
