/*
 * Requests the user from the API with the account's user token and the auth token, then stores the
 * response's joined events through ApplyFilter, and updates and saves this same account through
 * ApplyFilterWithModel.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Binds one DataManager so the getUser request (AccountRepository.getAuthenticatedUser) can map AccountModel elements; it holds no other state.
 */
final class ValidateModel implements Function {
    private final DataManager manager;

    private ValidateModel(DataManager manager) {
        this.manager = manager;
    }

    public static Function create(DataManager manager) {
        return new ValidateModel(manager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final AccountModel user = (AccountModel) obj;
        // Joined events are stored before the account is saved, and a failure in either step ends
        // the stream.
        return this.manager.requestExecutor.load(this.manager.restApi.getUser(user.getUserToken(), this.manager.authManager.getAuthToken()),
                null, false, false)
                .flatMap(ApplyFilter.create(this.manager))
                .flatMap(ApplyFilterWithModel.create(this.manager, user));
    }

}
