/*
 * A Consumer bound to an AccountModel that hands each FindUserResponse, together with that model,
 * to AccountServiceImpl.applyFindUser.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.connectcore.actions.FindUserResponse;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Consumer;

final class FindUserConsumer implements Consumer {
    /**
     * No service field is needed, because applyFindUser is static and takes only the model and the
     * response.
     */
    private final AccountModel user;

    private FindUserConsumer(AccountModel user) {
        this.user = user;
    }

    public static Consumer create(AccountModel user) {
        return new FindUserConsumer(user);
    }

    @Override
    public void accept(Object response) throws Exception {
        AccountServiceImpl.applyFindUser(user, (FindUserResponse) response);
    }
}
