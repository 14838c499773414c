package com.lorvidex.confirmed.ui.login.register;

/**
 * Captures the fragment when created and notifies its current page when run (the pager's
 * delayed task on resume), for use where a Runnable is required.
 */
final class AccountSignUpFragmentRunnable implements Runnable {

    private final AccountSignUpActivity.AccountSignUpFragment fragment;

    private AccountSignUpFragmentRunnable(AccountSignUpActivity.AccountSignUpFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(AccountSignUpActivity.AccountSignUpFragment fragment) {
        return new AccountSignUpFragmentRunnable(fragment);
    }

    @Override
    public void run() {
        AccountSignUpActivity.AccountSignUpFragment.notifyCurrentPage(fragment);
    }
}
