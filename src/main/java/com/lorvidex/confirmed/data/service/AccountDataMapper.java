package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.c.f;

/**
 * Stateless singleton returning getUserData() of each EmailAccount. A null account throws
 * NullPointerException.
 */
final class AccountDataMapper implements f {

    private static final AccountDataMapper INSTANCE = new AccountDataMapper();

    private AccountDataMapper() {
    }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object user) {
        return ((EmailAccount) user).getUserData();
    }
}
