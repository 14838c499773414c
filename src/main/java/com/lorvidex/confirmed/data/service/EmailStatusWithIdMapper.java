/*
 * An RxJava Function that pairs each EmailAccountStatus with a fixed service and user id string,
 * and emits whatever AccountServiceImpl.mapEmailStatusWithId returns for them.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.constants.EmailAccountStatus;

import io.reactivex.functions.Function;

final class EmailStatusWithIdMapper implements Function {
    private final AccountServiceImpl service;
    /**
     * This is the id string and not an AccountModel, so this mapper works without a loaded user
     * object.
     */
    private final String userId;

    private EmailStatusWithIdMapper(AccountServiceImpl service, String userId) {
        this.service = service;
        this.userId = userId;
    }

    public static Function create(AccountServiceImpl service, String userId) {
        return new EmailStatusWithIdMapper(service, userId);
    }

    @Override
    public Object apply(Object response) throws Exception {
        return AccountServiceImpl.mapEmailStatusWithId(service, userId, (EmailAccountStatus) response);
    }
}
