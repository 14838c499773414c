/*
 * A stateless singleton Function that emits the getUserData value of each EmailAccount; any other
 * input fails the stream with ClassCastException.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class AccountDataMapper implements Function {

    private static final AccountDataMapper INSTANCE = new AccountDataMapper();

    private AccountDataMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object user) {
        return ((EmailAccount) user).getUserData();
    }
}
