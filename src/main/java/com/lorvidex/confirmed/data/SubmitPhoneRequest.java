/*
 * Sends the fixed PhoneNumberRequest to the verify endpoint for each account, authenticated with
 * the account's user token and the connect session's access token, and identified by the account
 * id.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.PhoneNumberRequest;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class SubmitPhoneRequest implements Function {
    private final DataManager manager;
    private final PhoneNumberRequest request;

    private SubmitPhoneRequest(DataManager manager, PhoneNumberRequest request) {
        this.manager = manager;
        this.request = request;
    }

    public static Function create(DataManager manager, PhoneNumberRequest request) {
        return new SubmitPhoneRequest(manager, request);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final AccountModel user = (AccountModel) obj;
        // No store is passed to the executor here, unlike the cached event-detail load in
        // PagedFetch.
        return this.manager.requestExecutor.load(this.manager.restApi.verify(user.getUserToken(),
                this.manager.authManager.getConnect().getSession().getAccessToken(), user.getAccount().getId(), this.request),
                null, false, false);
    }

}
