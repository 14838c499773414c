/*
 * Shared, stateless supplier for the confirmation page. getInstance always returns the single
 * static object, and create casts AccountConfirmFragment.newInstance() to BaseFragment.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.ui.BaseFragment;

final class AccountConfirmFragmentProvider implements AccountSignUpActivity.AccountSignUpFragment.FragmentSupplier {

    private static final AccountConfirmFragmentProvider instance = new AccountConfirmFragmentProvider();

    private AccountConfirmFragmentProvider() {
    }

    public static AccountSignUpActivity.AccountSignUpFragment.FragmentSupplier getInstance() {
        return instance;
    }

    @Override
    public BaseFragment create() {
        return (BaseFragment) AccountConfirmFragment.newInstance();
    }
}
