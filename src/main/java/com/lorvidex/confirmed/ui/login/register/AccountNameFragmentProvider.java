package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.ui.BaseFragment;

/**
 * Shared, stateless supplier for the name page. getInstance always returns the single static
 * object, and create casts AccountNameFragment.newInstance() to BaseFragment.
 */
final class AccountNameFragmentProvider implements AccountSignUpActivity.AccountSignUpFragment.FragmentSupplier {

    private static final AccountNameFragmentProvider instance = new AccountNameFragmentProvider();

    private AccountNameFragmentProvider() {
    }

    public static AccountSignUpActivity.AccountSignUpFragment.FragmentSupplier getInstance() {
        return instance;
    }

    @Override
    public BaseFragment create() {
        return (BaseFragment) AccountNameFragment.newInstance();
    }
}
