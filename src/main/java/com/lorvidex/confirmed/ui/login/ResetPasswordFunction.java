/*
 * Builds the request behind the reset loader. The email input goes to
 * accountService.resetPassword, and the returned reactive value is turned into an Observable for
 * the DataLoader.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

/**
 * Dataloader function for the password reset request.
 */
final class ResetPasswordFunction implements ManagedRequest.Loader
{
    private final AccountPasswordPresenter presenter;

    private ResetPasswordFunction(AccountPasswordPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static ManagedRequest.Loader create(AccountPasswordPresenter presenter)
    {
        return new ResetPasswordFunction(presenter);
    }

    @Override
    public io.reactivex.Observable load(DataManager dataContext, Object input)
    {
        // The input is cast to String without a check. accountService is read at load time, so
        // injection must already have happened.
        return presenter.accountService.resetPassword((String) input)
                .toObservable();
    }
}
