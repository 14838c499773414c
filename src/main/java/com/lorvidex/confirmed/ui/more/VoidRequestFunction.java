package com.lorvidex.confirmed.ui.more;

import com.lorvidex.confirmed.data.AccountRepository;
import com.lorvidex.confirmed.data.ManagedRequest;

import io.reactivex.Observable;

/**
 * Stateless loader kept as one shared instance. It passes the repository and the null params
 * straight to MorePresenter.loadAccount.
 */
final class VoidRequestFunction implements ManagedRequest.Loader {

    private static final VoidRequestFunction instance = new VoidRequestFunction();

    private VoidRequestFunction() {
    }

    public static ManagedRequest.Loader getInstance() {
        return instance;
    }

    @Override
    public Observable load(AccountRepository repository, Void params) {
        return MorePresenter.loadAccount(repository, params);
    }
}
