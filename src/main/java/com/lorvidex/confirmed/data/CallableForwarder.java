package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.ClaimModel;

import java.util.concurrent.Callable;

/**
 * Delays the the claim request it stands for call until the Callable runs, using the model and claim fixed at creation;
 * returns whatever the claim request it stands for returns.
 */
final class CallableForwarder implements Callable {
    private final DataManager repository;
    private final AccountModel model;
    private final ClaimModel claim;

    private CallableForwarder(DataManager repository, AccountModel model, ClaimModel claim) {
        this.repository = repository;
        this.model = model;
        this.claim = claim;
    }

    public static Callable of(DataManager repository, AccountModel model, ClaimModel claim) {
        return new CallableForwarder(repository, model, claim);
    }

    @Override
    public Object call() throws Exception {
        return repository.restApi.getClaim(model.getUserToken(), claim.getCode(), repository.sessionStore.getLocaleCode(), model.getCountryCode());
    }
}
