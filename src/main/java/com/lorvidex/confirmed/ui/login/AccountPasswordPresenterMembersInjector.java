/*
 * Supplies an AccountPasswordPresenter's AccountService and LocalStrings from two providers that
 * are stored once and read on every injectMembers call.
 */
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

    private final Provider<LocalStrings> stringsProvider;

    public AccountPasswordPresenterMembersInjector(Provider<AccountService> serviceProvider, Provider<LocalStrings> stringsProvider) {
        assert serviceProvider != null;

        this.serviceProvider = serviceProvider;
        assert stringsProvider != null;

        this.stringsProvider = stringsProvider;
    }

    public static MembersInjector<AccountPasswordPresenter> create(Provider<AccountService> serviceProvider, Provider<LocalStrings> stringsProvider) {
        return (new AccountPasswordPresenterMembersInjector(serviceProvider, stringsProvider));
    }

    @Override
    public void injectMembers(AccountPasswordPresenter instance) {
        // A null presenter fails at once with NullPointerException, before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes values from the providers anew. The loader functions read accountService
        // only when loading, so this must run before any loader starts.
        instance.accountService = (this.serviceProvider.get());
        instance.strings = (this.stringsProvider.get());
    }
}
