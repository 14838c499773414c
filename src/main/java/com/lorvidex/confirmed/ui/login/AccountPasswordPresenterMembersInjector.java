package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.service.AccountService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter's package-visible fields accountService and strings; the factory calls this right
 * after construction.
 */
public final class AccountPasswordPresenterMembersInjector implements MembersInjector<AccountPasswordPresenter> {
    private final Provider<AccountService> serviceProvider;

    private final Provider<LocalStrings> appProvider;

    public AccountPasswordPresenterMembersInjector(Provider<AccountService> serviceProvider, Provider<LocalStrings> appProvider) {
        assert serviceProvider != null;

        this.serviceProvider = serviceProvider;
        assert appProvider != null;

        this.appProvider = appProvider;
    }

    public static MembersInjector<AccountPasswordPresenter> create(Provider<AccountService> serviceProvider, Provider<LocalStrings> appProvider) {
        return (new AccountPasswordPresenterMembersInjector(serviceProvider, appProvider));
    }

    @Override
    public void injectMembers(AccountPasswordPresenter instance) {
        // A null presenter fails here with a clear message instead of at a field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection.
        instance.accountService = (this.serviceProvider.get());
        instance.strings = (this.appProvider.get());
    }
}
