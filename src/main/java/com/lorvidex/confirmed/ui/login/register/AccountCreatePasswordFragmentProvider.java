package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.ui.BaseFragment;

/**
 * Shared, stateless supplier for the password-creation page. getInstance always returns one static
 * object, and create casts AccountCreatePasswordFragment.newInstance() to BaseFragment for the
 * sign-up pager.
 */
final class AccountCreatePasswordFragmentProvider implements AccountSignUpActivity.AccountSignUpFragment.FragmentSupplier {

    private static final AccountCreatePasswordFragmentProvider instance = new AccountCreatePasswordFragmentProvider();

    private AccountCreatePasswordFragmentProvider() {
    }

    public static AccountSignUpActivity.AccountSignUpFragment.FragmentSupplier getInstance() {
        return instance;
    }

    @Override
    public BaseFragment create() {
        return (BaseFragment) AccountCreatePasswordFragment.newInstance();
    }
}
