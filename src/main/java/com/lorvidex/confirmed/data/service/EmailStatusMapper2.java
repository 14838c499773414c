/*
 * An RxJava Function bound to a service and an AccountModel. Each EmailAccountStatus it maps is
 * passed with both to AccountServiceImpl.mapEmailStatus, and that method's return value is emitted
 * downstream.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.constants.EmailAccountStatus;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class EmailStatusMapper2 implements Function {
    /**
     * Both fields are fixed when create is called, so one instance maps every item of a stream
     * against the same user.
     */
    private final AccountServiceImpl service;
    private final AccountModel user;

    private EmailStatusMapper2(AccountServiceImpl service, AccountModel user) {
        this.service = service;
        this.user = user;
    }

    public static Function create(AccountServiceImpl service, AccountModel user) {
        return new EmailStatusMapper2(service, user);
    }

    @Override
    public Object apply(Object response) throws Exception {
        return AccountServiceImpl.mapEmailStatus(service, user, (EmailAccountStatus) response);
    }
}
