package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.ui.BaseFragment;

/**
 * Shared, stateless supplier for the phone page. getInstance always returns the single static
 * object, and create casts AccountPhoneFragment.newInstance() to BaseFragment.
 */
final class AccountPhoneFragmentProvider implements AccountSignUpActivity.AccountSignUpFragment.FragmentSupplier {

    private static final AccountPhoneFragmentProvider instance = new AccountPhoneFragmentProvider();

    private AccountPhoneFragmentProvider() {
    }

    public static AccountSignUpActivity.AccountSignUpFragment.FragmentSupplier getInstance() {
        return instance;
    }

    @Override
    public BaseFragment create() {
        return (BaseFragment) AccountPhoneFragment.newInstance();
    }
}
