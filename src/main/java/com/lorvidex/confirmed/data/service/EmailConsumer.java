/*
 * An RxJava Consumer that captures an AccountModel and a user id, and passes both with each
 * EmailAccountStatus it receives to the static AccountServiceImpl.applyEmailStatus. It holds no
 * service reference, and its result is only a side effect.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.constants.EmailAccountStatus;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Consumer;

final class EmailConsumer implements Consumer {
    private final AccountModel user;
    private final String userId;

    private EmailConsumer(AccountModel user, String userId) {
        this.user = user;
        this.userId = userId;
    }

    public static Consumer create(AccountModel user, String userId) {
        return new EmailConsumer(user, userId);
    }

    @Override
    public void accept(Object response) throws Exception {
        // The emitted value must be an EmailAccountStatus, or the cast throws.
        AccountServiceImpl.applyEmailStatus(user, userId, (EmailAccountStatus) response);
    }
}
