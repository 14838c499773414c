/*
 * Shared, stateless supplier the sign-up flow can use to build a new AccountAgeFragment page.
 * getInstance always returns one static object, and create casts AccountAgeFragment.newInstance()
 * to BaseFragment.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.ui.BaseFragment;

final class AccountAgeFragmentProvider implements AccountSignUpActivity.AccountSignUpFragment.FragmentSupplier {

    private static final AccountAgeFragmentProvider instance = new AccountAgeFragmentProvider();

    private AccountAgeFragmentProvider() {
    }

    public static AccountSignUpActivity.AccountSignUpFragment.FragmentSupplier getInstance() {
        return instance;
    }

    @Override
    public BaseFragment create() {
        return (BaseFragment) AccountAgeFragment.newInstance();
    }
}
