/*
 * Turns the (email, password) pair from loginWithCredentials into a login request. The emitted
 * statuses are filtered down to success and then wrapped in cache entries.
 */
package com.lorvidex.confirmed.ui.login;

import android.util.Pair;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

/**
 * Dataloader function for user login.
 */
final class LoginFunction implements ManagedRequest.Loader
{
    private final AccountPasswordPresenter presenter;

    private LoginFunction(AccountPasswordPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static ManagedRequest.Loader create(AccountPasswordPresenter presenter)
    {
        return new LoginFunction(presenter);
    }

    @Override
    public io.reactivex.Observable load(DataManager dataContext, Object input)
    {
        // The unchecked cast runs when load is called, so a non-Pair input throws
        // ClassCastException here, before any stream exists.
        Pair<String, String> login = (Pair<String, String>) input;
        // A status rejected by LoginSuccessPredicate emits no item at all, so only an error or
        // completion follows it.
        return presenter.accountService.login(login.first, login.second)
                .filter(LoginSuccessPredicate.getInstance())
                .map(LoginResultMapper.getInstance());
    }
}
