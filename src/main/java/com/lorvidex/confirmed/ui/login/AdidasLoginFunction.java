/*
 * Builds the request behind the presenter's auto-login ManagedRequest. load ignores its
 * DataManager and input and maps each emitted status into a cache entry.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

/**
 * Dataloader function for login using adidas information.
 */
final class AdidasLoginFunction implements ManagedRequest.Loader
{
    private final AccountPasswordPresenter presenter;

    private AdidasLoginFunction(AccountPasswordPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static ManagedRequest.Loader create(AccountPasswordPresenter presenter)
    {
        return new AdidasLoginFunction(presenter);
    }

    @Override
    public io.reactivex.Observable load(DataManager dataContext, Object input)
    {
        // accountService is read at load time, so the presenter must already be injected. Unlike
        // LoginFunction, no success filter is applied, so every status is passed on.
        return presenter.accountService.autoLogin(true)
                .map(AdidasLoginResultMapper.getInstance());
    }
}
